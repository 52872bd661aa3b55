/*
 * When the source image changes, reapplies the mirror from sourceView onto swapView using the
 * activity's current mirrorMode.
 */
package app.listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorSwapCallback implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorSwapCallback(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged() {
        // A mirrorMode of 0 skips the update and leaves swapView as it was.
        if (activity.mirrorMode != 0) {
            activity.sourceView.applyMirror(activity.swapView, activity.mirrorMode);
        }
    }
}
