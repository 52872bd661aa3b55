/*
 * Splash screen that loads a full-screen interstitial, applies the title font and runs
 * SplashNavigateTask after delayMillis. showInterstitial shows the ad only if it has loaded, and
 * visible records whether the activity has been paused.
 */
package com.torlalin.multiplephotoblender;

import ads.AdManager;
import ads.AdRequest;

import listeners.SplashInterstitialListener;
import listeners.SplashNavigateTask;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import base.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * The delay before SplashNavigateTask runs, 5000 ms.
     */
    public static int delayMillis = 5000;

    public boolean visible = true;
    public TextView titleText;

    public AdManager interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        AdManager manager = new AdManager(this);
        manager.setAdUnitId(getString(R.string.interstitial_full_screen));
        manager.setListener(new SplashInterstitialListener(this));
        // Assigned before loadInterstitial, which reads it through this field.
        interstitial = manager;
        loadInterstitial(this);


        titleText = (TextView) findViewById(R.id.textView);
        Typeface tf = Typeface.createFromAsset(getAssets(), "zxc.otf");
        titleText.setTypeface(tf);

        // The Handler is created on the UI thread, so the task runs there once delayMillis has
        // passed.
        new Handler().postDelayed(new SplashNavigateTask(this), delayMillis);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and never set back to true in this class.
        visible = false;
    }

    public static void showInterstitial(SplashActivity activity) {
        if ((activity.interstitial != null) && (activity.interstitial.isLoaded())) {
            activity.interstitial.delegate.show();
        }
    }

    public static void loadInterstitial(SplashActivity activity) {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        activity.interstitial.delegate.loadAd(adRequest.request);
    }
}
