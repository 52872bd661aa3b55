/*
 * Runnable posted after an ad error. It reaches the share activity through its owning listener and
 * hides loadingLayout without loading another ad.
 */
package app.listeners;

import android.view.View;

public class ShareInterstitialRetry implements Runnable {

    public final ShareInterstitialListener owner;

    public ShareInterstitialRetry(ShareInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingLayout.setVisibility(View.GONE);
    }
}
