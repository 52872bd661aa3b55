package app.listeners;

import android.util.Log;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

import Ea.b_2;

public class MirrorAdCallback extends b_2 {

    public final MirrorActivity activity;

    public MirrorAdCallback(MirrorActivity a) {
        this.activity = a;
    }

    @Override
    public void a() {
        MirrorActivity.continueAfterAd(activity);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }
}
