// Stand-in for the Audience Network SDK (com.facebook.ads): never fills an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new NoFill(this, listener));
        }
    }

    /**
     * Always false here, unlike the SDK, which reports true after a load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
