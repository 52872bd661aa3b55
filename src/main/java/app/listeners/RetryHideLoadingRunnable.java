/*
 * Runnable that hides the loading layout of the activity held by an InterstitialAdLoadListener,
 * reading owner.activity when it runs rather than at construction.
 */
package app.listeners;

import android.view.View;

public class RetryHideLoadingRunnable implements Runnable {
    public final InterstitialAdLoadListener owner;

    public RetryHideLoadingRunnable(InterstitialAdLoadListener interstitialAdLoadListener) {
        this.owner = interstitialAdLoadListener;
    }

    @Override
    public void run() {
        this.owner.activity.loadingLayout.setVisibility(View.GONE);
    }
}
