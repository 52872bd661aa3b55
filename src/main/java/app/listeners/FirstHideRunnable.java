package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

public class FirstHideRunnable implements Runnable {

    public final FirstActivity activity;

    public FirstHideRunnable(FirstActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        activity.adHide.setVisibility(View.GONE);
    }
}
