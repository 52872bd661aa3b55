/*
 * Runnable that sets MainActivity's exitPressed flag back to false when run, keeping the activity
 * reference until then.
 */
package listeners;

import com.torlalin.multiplephotoblender.MainActivity;

public class ResetFlagTask implements Runnable {
    public final MainActivity activity;

    public ResetFlagTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        this.activity.exitPressed = false;
    }
}
