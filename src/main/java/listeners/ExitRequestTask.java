/*
 * Runnable that sends one request through ApiClient.request on the path "exit_14/" followed by
 * AppConstants.urlSuffix. An ExitCallback bound to this task handles the reply.
 */
package listeners;

import com.torlalin.multiplephotoblender.BackActivity;

import api.ApiClient;
import config.AppConstants;

public class ExitRequestTask implements Runnable {
    public final BackActivity activity;

    public ExitRequestTask(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void run() {
        ApiClient.request("", new StringBuilder("exit_14/").append(AppConstants.urlSuffix).toString(), false, new ExitCallback(this));
    }
}
