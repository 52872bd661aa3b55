/*
 * Interstitial ad listener for SplashActivity. Load failures are logged with their error code, and
 * clicks and displays do nothing. Closing an ad calls SplashActivity.loadInterstitial with the
 * held activity.
 */
package listeners;

import android.util.Log;

import ads.AdEventAdapter;

import com.torlalin.multiplephotoblender.SplashActivity;

public class SplashInterstitialListener extends AdEventAdapter {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdClosed() {
        SplashActivity.loadInterstitial(this.activity);
    }
}
