// Stand-in for the Google Mobile Ads interstitial (ads.*): never fills an ad.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdManager {

    public static final int ERROR_CODE_NO_FILL = 3;

    public String adUnitId;
    public AdEventAdapter listener;
    public final Delegate delegate = new Delegate(this);

    public AdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(AdEventAdapter listener) {
        this.listener = listener;
    }

    /**
     * In this stub isLoaded always returns false, unlike the SDK's interstitial, which returns
     * true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public static class Delegate {

        public final AdManager manager;

        public Delegate(AdManager manager) {
            this.manager = manager;
        }

        public void loadAd(Object request) {
            if (manager.listener != null) {
                new Handler(Looper.getMainLooper()).post(new NoFill(manager.listener));
            }
        }

        public void show() {
        }
    }

    static class NoFill implements Runnable {

        public final AdEventAdapter listener;

        NoFill(AdEventAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
