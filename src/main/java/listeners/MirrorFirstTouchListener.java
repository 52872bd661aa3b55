/*
 * When pane one's image changes, panes two to four each sync to it through syncWith with the
 * shared layoutType. Across these listeners, codes 7 to 10 name panes one to four, with the source
 * code first.
 */
package listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorFirstTouchListener implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;

    public MirrorFirstTouchListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged() {
        activity.mirrorViewTwo.syncWith(activity.mirrorViewOne, activity.layoutType, 7, 8);
        activity.mirrorViewThree.syncWith(activity.mirrorViewOne, activity.layoutType, 7, 9);
        activity.mirrorViewFour.syncWith(activity.mirrorViewOne, activity.layoutType, 7, 10);
    }
}
