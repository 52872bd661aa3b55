// Stand-in for the Google Mobile Ads interstitial (ads.*): never fills an ad.
package ads;

public class AdRequest {

    public final Object request = this;

    public static class AdRequestBuilder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
