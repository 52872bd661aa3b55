/*
 * Leaves the splash screen. If the activity's visible flag is set, it starts StartActivity, calls
 * SplashActivity.showInterstitial, and then finishes the splash. Otherwise it falls back to
 * onBackPressed.
 */
package listeners;

import android.content.Intent;

import com.torlalin.multiplephotoblender.SplashActivity;
import com.torlalin.multiplephotoblender.StartActivity;

public class SplashNavigateTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        if (this.activity.visible) {
            Intent intent = new Intent(this.activity, StartActivity.class);
            this.activity.startActivity(intent);
            SplashActivity.showInterstitial(this.activity);
            this.activity.finish();
            // The early return keeps onBackPressed from also running after finish.
            return;
        }
        this.activity.onBackPressed();
    }
}
