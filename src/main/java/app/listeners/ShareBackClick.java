/*
 * Sends a tap on the share screen's back button to the activity's onBackPressed, the same path the
 * system back key takes.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

public class ShareBackClick implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareBackClick(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
