/*
 * Handles the interstitial shown by SecondActivity. Once the ad loads, it hides the loading layout
 * and shows the ad. On an error, it logs the code and message and, two seconds later, runs
 * RetryHideLoadingRunnable with this listener. The display, dismiss, click and impression
 * callbacks do nothing.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class InterstitialAdLoadListener implements InterstitialAdListener {
    public final SecondActivity activity;

    public InterstitialAdLoadListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", new StringBuilder("hr").append(adError.getErrorCode()).append(" ").append(adError.getErrorMessage()).toString());
        // The no-argument Handler is bound to the calling thread's looper, so the runnable runs on
        // that same thread 2000 ms later.
        new Handler().postDelayed(new RetryHideLoadingRunnable(this), 2000L);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        // Before showing, checks both that the activity still holds an ad and that it has loaded,
        // so a cleared or unloaded reference is skipped.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
