/*
 * Handles ad events for SecondActivity. When an ad closes, the static loadInterstitial helper is
 * called with the held activity to load the next interstitial. A failed load is logged with its
 * error code, and clicks and displays are ignored.
 */
package app.listeners;

import android.util.Log;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

import ads.AdEventAdapter;

public class AdCallbackListener extends AdEventAdapter {

    public final SecondActivity activity;

    public AdCallbackListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        SecondActivity.loadInterstitial(activity);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdDisplayed() {

    }
}
