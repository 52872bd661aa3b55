package listeners;

import com.torlalin.multiplephotoblender.StartActivity;

import api.ApiClient;
import config.AppConstants;
import util.FrameCatalog;

public class SplashRequestTask implements Runnable {
    public final StartActivity activity;

    public SplashRequestTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        ApiClient.request("", FrameCatalog.newBuilder("splash_14/").append(AppConstants.urlSuffix).toString(), false, new SplashResponseHandler(this));
    }
}
