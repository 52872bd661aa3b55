/*
 * Checks, on a Robolectric SecondActivity, that the loading overlay is visible right after setup.
 * It then checks that the overlay is hidden once 3 seconds of main-looper time have passed without
 * an interstitial being filled.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Test
    public void unfilledInterstitialClosesLoadingOverlayBeforeItsTimeout() {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        // the ad's error callback posts a 2 s retry that hides the overlay; its own timeout is 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Three seconds lies past the 2 s retry but before the 5 s timeout, so GONE at this point
        // can only come from the retry path.
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
    }
}
