/*
 * Runnable that, whenever it is run, sets the first screen's adHide view to GONE, so it also stops
 * taking layout space.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

public class FirstHideRunnable implements Runnable {

    public final FirstActivity activity;

    public FirstHideRunnable(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adHide.setVisibility(View.GONE);
    }
}
