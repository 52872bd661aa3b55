/*
 * When pane four's image changes, panes one to three each sync to it through syncWith with the
 * shared layoutType. Each call passes source code 10 and the target's own code: 7, 8 or 9.
 */
package listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorFourthTouchListener implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorFourthTouchListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged() {
        activity.mirrorViewOne.syncWith(activity.mirrorViewFour, activity.layoutType, 10, 7);
        activity.mirrorViewTwo.syncWith(activity.mirrorViewFour, activity.layoutType, 10, 8);
        activity.mirrorViewThree.syncWith(activity.mirrorViewFour, activity.layoutType, 10, 9);
    }
}
