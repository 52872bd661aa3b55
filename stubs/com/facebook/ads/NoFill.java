// Stand-in for the Audience Network SDK (com.facebook.ads): never fills an ad.
package com.facebook.ads;

class NoFill implements Runnable {

    public final Ad ad;
    public final AdListener listener;

    public NoFill(Ad ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onError(ad, new AdError(1001, "No fill"));
    }
}
