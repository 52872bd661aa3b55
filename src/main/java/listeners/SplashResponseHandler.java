package listeners;

import com.torlalin.multiplephotoblender.StartActivity;

import api.ApiClient;

public class SplashResponseHandler implements ApiClient.ResponseCallback {
    public final SplashRequestTask owner;

    public SplashResponseHandler(SplashRequestTask splashRequestTask) {
        this.owner = splashRequestTask;
    }

    @Override
    public void onResponse(int i, String str) {
        this.owner.activity.load = true;
        System.out.println("Response-" + str);
        System.out.println("Code-" + i);
        StartActivity.getPrefs(this.owner.activity).putString("splash1_json", str);
        this.owner.activity.parseSplashJson();
        this.owner.activity.saveSplashTime();
    }

    @Override
    public void onError(int i, String str) {
    }
}
