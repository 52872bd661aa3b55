/*
 * Response callback for the exit request. On a response it sets the activity's retryPending flag
 * and prints the body and code. It then stores the body under exit_json through the activity's
 * prefs and calls saveExitTime and then loadExitList. onError does nothing.
 */
package listeners;

import com.torlalin.multiplephotoblender.BackActivity;

import api.ApiClient;

public class ExitCallback implements ApiClient.ResponseCallback {
    public final ExitRequestTask owner;

    public ExitCallback(ExitRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int code, String body) {
        this.owner.activity.retryPending = true;
        System.out.println("Response-" + body);
        System.out.println("Code-" + code);
        this.owner.activity.prefs.putString("exit_json", body);
        this.owner.activity.saveExitTime();
        this.owner.activity.loadExitList();
    }

    @Override
    public void onError(int code, String body) {
    }
}
