package app.listeners;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

public class FirstHideRunnable implements Runnable {

    public final FirstActivity activity;

    public FirstHideRunnable(FirstActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        activity.adHide.setVisibility(8);
    }
}
