/*
 * Each time the watched image changes, re-applies the current mirror mode from sourceView onto
 * swapView. Mode 0 skips the call and leaves swapView as it was.
 */
package listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorPreviewTouchListener implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorPreviewTouchListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged() {
        if (activity.mirrorMode != 0) {
            activity.swapView.applyMirror(activity.sourceView, activity.mirrorMode);
        }
    }
}
