/*
 * When pane two's image changes, panes one, three and four each sync to it through syncWith with
 * the shared layoutType. Each call passes source code 8 and the target's own code: 7, 9 or 10.
 */
package listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorSecondTouchListener implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorSecondTouchListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged() {
        activity.mirrorViewOne.syncWith(activity.mirrorViewTwo, activity.layoutType, 8, 7);
        activity.mirrorViewThree.syncWith(activity.mirrorViewTwo, activity.layoutType, 8, 9);
        activity.mirrorViewFour.syncWith(activity.mirrorViewTwo, activity.layoutType, 8, 10);
    }
}
