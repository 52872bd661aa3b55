/*
 * Runnable that sets the given activity's public doubleBackToExitPressedOnce flag back to false
 * when it runs.
 */
package listeners;

import com.torlalin.multiplephotoblender.StartActivity;

public class ExitResetTask implements Runnable {
    public final StartActivity activity;

    public ExitResetTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        this.activity.doubleBackToExitPressedOnce = false;
    }
}
