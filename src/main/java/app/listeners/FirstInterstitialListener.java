/*
 * Reacts to the first screen's interstitial ad. Once the ad loads, it hides the adHide overlay and
 * shows the ad. On an error it logs the code and message, then posts FirstInterstitialRetry to run
 * 2000 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

public class FirstInterstitialListener implements InterstitialAdListener {

    public final FirstActivity activity;

    public FirstInterstitialListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only while the activity still holds an interstitial that reports itself
        // as loaded.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.adHide.setVisibility(View.GONE);
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "hr" + adError.getErrorCode() + " " + adError.getErrorMessage());
        // A Handler built with no arguments uses the calling thread's Looper, so the runnable runs
        // on that thread after 2000 ms.
        new Handler().postDelayed(new FirstInterstitialRetry(this), 2000);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
