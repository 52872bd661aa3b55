package listeners;

import android.util.Log;

import Ea.b_2;

import com.torlalin.multiplephotoblender.MainActivity;

public class MainInterstitialListener extends b_2 {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity mainActivity) {
        this.activity = mainActivity;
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
        MainActivity.loadInterstitial(this.activity);
    }
}
