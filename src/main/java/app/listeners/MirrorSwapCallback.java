package app.listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorSwapCallback implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorSwapCallback(MirrorActivity a) {
        this.activity = a;
    }

    @Override
    public void onImageChanged() {
        if (activity.mirrorMode != 0) {
            activity.sourceView.applyMirror(activity.swapView, activity.mirrorMode);
        }
    }
}
