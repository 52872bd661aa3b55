/*
 * When pane three's image changes, panes one, two and four each sync to it through syncWith with
 * the shared layoutType. Each call passes source code 9 and the target's own code: 7, 8 or 10.
 */
package listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorThirdTouchListener implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorThirdTouchListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged() {
        activity.mirrorViewOne.syncWith(activity.mirrorViewThree, activity.layoutType, 9, 7);
        activity.mirrorViewTwo.syncWith(activity.mirrorViewThree, activity.layoutType, 9, 8);
        activity.mirrorViewFour.syncWith(activity.mirrorViewThree, activity.layoutType, 9, 10);
    }
}
