package listeners;

import com.torlalin.multiplephotoblender.BackActivity;

import api.ApiClient;

public class ExitCallback implements ApiClient.ResponseCallback {
    public final ExitRequestTask owner;

    public ExitCallback(ExitRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int i, String str) {
        this.owner.activity.retryPending = true;
        System.out.println("Response-" + str);
        System.out.println("Code-" + i);
        this.owner.activity.prefs.putString("exit_json", str);
        this.owner.activity.saveExitTime();
        this.owner.activity.loadExitList();
    }

    @Override
    public void onError(int i, String str) {
    }
}
