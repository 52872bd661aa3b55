/*
 * Callback for the splash request. On a response it sets the activity's load flag, prints the body
 * and code, and stores the body under splash1_json through StartActivity.getPrefs. It then calls
 * parseSplashJson and saveSplashTime, in that order. onError does nothing.
 */
package listeners;

import com.torlalin.multiplephotoblender.StartActivity;

import api.ApiClient;

public class SplashResponseHandler implements ApiClient.ResponseCallback {
    public final SplashRequestTask owner;

    public SplashResponseHandler(SplashRequestTask splashRequestTask) {
        this.owner = splashRequestTask;
    }

    @Override
    public void onResponse(int code, String body) {
        this.owner.activity.load = true;
        System.out.println("Response-" + body);
        System.out.println("Code-" + code);
        StartActivity.getPrefs(this.owner.activity).putString("splash1_json", body);
        this.owner.activity.parseSplashJson();
        this.owner.activity.saveSplashTime();
    }

    @Override
    public void onError(int code, String body) {
    }
}
