/*
 * Handles the share screen's native ad. When the loaded ad is the one the activity holds, it hides
 * adContainer and hands the ad to ShareActivity.showNativeAd. Every other event is only logged.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

public class ShareNativeAdListener implements NativeAdListener {

    public final ShareActivity activity;

    public ShareNativeAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(activity.logTag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for a different ad object, or one that arrives while nativeAd is null, is
        // ignored.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // adContainer is hidden before showNativeAd receives the activity and its ad.
        activity.adContainer.setVisibility(View.GONE);
        ShareActivity.showNativeAd(activity, activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.logTag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Native ad impression logged!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("abc", "abc" + adError.getErrorMessage());
    }
}
