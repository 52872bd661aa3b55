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
        BackActivity.setRetryPending(this.owner.activity, true);
        System.out.println("Response-" + str);
        System.out.println("Code-" + i);
        BackActivity.getPrefs(this.owner.activity).putString("exit_json", str);
        this.owner.activity.saveExitTime();
        BackActivity.runExitDecision(this.owner.activity);
    }

    @Override
    public void onError(int i, String str) {
    }
}
