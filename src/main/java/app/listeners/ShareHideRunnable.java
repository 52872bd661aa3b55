/*
 * Runnable that, whenever it is run, sets the share screen's loadingLayout to GONE, so the loading
 * view leaves the layout entirely.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

public class ShareHideRunnable implements Runnable {

    public final ShareActivity activity;

    public ShareHideRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
