// Stand-in for the Google Mobile Ads interstitial (ads.*): never fills an ad.
package ads;

public abstract class AdEventAdapter {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdDisplayed() {
    }
}
