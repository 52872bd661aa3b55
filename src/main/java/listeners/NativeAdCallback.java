/*
 * Audience Network native ad listener for MainActivity. Only onAdLoaded changes the screen; the
 * other callbacks just log, using activity.statusText as the log tag.
 */
package listeners;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.torlalin.multiplephotoblender.MainActivity;

public class NativeAdCallback implements NativeAdListener {
    public final MainActivity activity;

    public NativeAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("abc", new StringBuilder("abc").append(adError.getErrorMessage()).toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The loaded ad is compared by reference with activity.nativeAd. A callback from any other
        // ad object, or one that arrives while nativeAd is null, is ignored. On a match,
        // promoLayout is hidden before the ad is shown.
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.promoLayout.setVisibility(View.GONE);
            MainActivity.showNativeAd(this.activity, this.activity.nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(this.activity.statusText, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(this.activity.statusText, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(this.activity.statusText, "Native ad finished downloading all assets.");
    }
}
