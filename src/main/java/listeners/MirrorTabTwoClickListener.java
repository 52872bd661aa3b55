/*
 * Counterpart of the first tab's handler, for the layout tab. It sets tabIndex to 1, moves the
 * highlight and text colours onto the layout label, shows the layout options, hides the mirror
 * ones and fills them through initLayoutItems. Unlike the first tab, it leaves the visibility of
 * mirrorPanel and secondaryLayout untouched.
 */
package listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.R;

import util.FrameCatalog;

public class MirrorTabTwoClickListener implements View.OnClickListener {

    public final MirrorActivity activity;

    public MirrorTabTwoClickListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabIndex = 1;
        activity.layoutTabText.setBackgroundColor(activity.getResources().getColor(R.color.item_selected));
        activity.mirrorTabText.setBackgroundColor(activity.getResources().getColor(R.color.white));
        FrameCatalog.setTextColor(activity, R.color.text_color_23, activity.layoutTabText);
        activity.mirrorTabText.setTextColor(activity.getResources().getColor(R.color.black));
        activity.layoutTabLayout.setVisibility(View.VISIBLE);
        activity.mirrorTabLayout.setVisibility(View.GONE);
        activity.initLayoutItems();
    }
}
