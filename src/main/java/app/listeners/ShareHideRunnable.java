package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

public class ShareHideRunnable implements Runnable {

    public final ShareActivity activity;

    public ShareHideRunnable(ShareActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
