/*
 * Handles ad events for the mirror screen. Closing the ad opens the editor through
 * MirrorActivity.openEditorFromAd, and a failed load only logs its error code. Clicks and displays
 * are ignored.
 */
package app.listeners;

import android.util.Log;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

import ads.AdEventAdapter;

public class MirrorAdCallback extends AdEventAdapter {

    public final MirrorActivity activity;

    public MirrorAdCallback(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MirrorActivity.openEditorFromAd(activity);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load does not call openEditorFromAd, so this callback opens the editor only
        // after an ad closes.
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }
}
