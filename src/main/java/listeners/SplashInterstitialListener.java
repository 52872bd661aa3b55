package listeners;

import android.util.Log;

import Ea.b_2;

import com.torlalin.multiplephotoblender.SplashActivity;

public class SplashInterstitialListener extends b_2 {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(int i) {
        Log.e("", "onAdFailedToLoad: " + i);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a() {
        SplashActivity.loadInterstitial(this.activity);
    }
}
