/*
 * Runnable posted after an ad error. It reaches the activity through the owning listener and hides
 * its adHide view without asking for another ad.
 */
package app.listeners;

import android.view.View;

public class FirstInterstitialRetry implements Runnable {

    public final FirstInterstitialListener owner;

    public FirstInterstitialRetry(FirstInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adHide.setVisibility(View.GONE);
    }
}
