/*
 * Switches the mirror screen to its first tab. It sets tabIndex to 0, highlights the mirror tab's
 * label and resets the layout tab to a white background with black text. It shows the mirror
 * options and hides the layout ones. It then restores the pane set chosen by tabMode and rebuilds
 * the mirror item list through initMirrorItems.
 */
package listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.R;

import util.FrameCatalog;

public class MirrorTabOneClickListener implements View.OnClickListener {

    public final MirrorActivity activity;

    public MirrorTabOneClickListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabIndex = 0;
        activity.mirrorTabText.setBackgroundColor(activity.getResources().getColor(R.color.item_selected));
        activity.layoutTabText.setBackgroundColor(activity.getResources().getColor(R.color.white));
        FrameCatalog.setTextColor(activity, R.color.text_color_23, activity.mirrorTabText);
        activity.layoutTabText.setTextColor(activity.getResources().getColor(R.color.black));
        activity.mirrorTabLayout.setVisibility(View.VISIBLE);
        activity.layoutTabLayout.setVisibility(View.GONE);
        // a 3D layout click hid the mirror panes: show the ones of the current mirror (two-pane or four-pane)
        activity.mirrorPanel.setVisibility(activity.tabMode == 0 ? View.VISIBLE : View.GONE);
        // tabMode 0 shows only mirrorPanel and 1 shows only secondaryLayout; any other value
        // leaves both hidden.
        activity.secondaryLayout.setVisibility(activity.tabMode == 1 ? View.VISIBLE : View.GONE);
        activity.initMirrorItems();
    }
}
