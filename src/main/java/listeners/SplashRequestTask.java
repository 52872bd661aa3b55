/*
 * Runnable that sends one request through ApiClient.request on the path "splash_14/" followed by
 * AppConstants.urlSuffix. A SplashResponseHandler bound to this task handles the reply.
 */
package listeners;

import com.torlalin.multiplephotoblender.StartActivity;

import api.ApiClient;
import config.AppConstants;

public class SplashRequestTask implements Runnable {
    public final StartActivity activity;

    public SplashRequestTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        ApiClient.request("", new StringBuilder("splash_14/").append(AppConstants.urlSuffix).toString(), false, new SplashResponseHandler(this));
    }
}
