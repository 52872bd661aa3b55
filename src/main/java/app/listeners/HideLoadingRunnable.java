/*
 * Runnable that sets SecondActivity's loadingLayout to GONE when run, removing it from layout; it
 * touches a view, so it must run on the UI thread.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class HideLoadingRunnable implements Runnable {

    public final SecondActivity activity;

    public HideLoadingRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingLayout.setVisibility(View.GONE);
    }
}
