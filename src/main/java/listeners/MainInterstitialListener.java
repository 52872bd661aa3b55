/*
 * Interstitial ad listener for MainActivity. Load failures are logged with their error code, and
 * clicks and displays do nothing. Closing an ad calls MainActivity.loadInterstitial with the held
 * activity.
 */
package listeners;

import android.util.Log;

import ads.AdEventAdapter;

import com.torlalin.multiplephotoblender.MainActivity;

public class MainInterstitialListener extends AdEventAdapter {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity mainActivity) {
        this.activity = mainActivity;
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
        MainActivity.loadInterstitial(this.activity);
    }
}
