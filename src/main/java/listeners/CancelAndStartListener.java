/*
 * Click handler that cancels the dialog it was given and then starts StartActivity from the held
 * BackActivity, with a plain intent that carries no extras.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torlalin.multiplephotoblender.BackActivity;
import com.torlalin.multiplephotoblender.StartActivity;

public class CancelAndStartListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog rateDialog;

    public CancelAndStartListener(BackActivity backActivity, Dialog dialog) {
        this.activity = backActivity;
        this.rateDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before the new screen starts, so it does not stay open over the
        // activity.
        this.rateDialog.cancel();
        Intent intent = new Intent(this.activity, StartActivity.class);
        this.activity.startActivity(intent);
    }
}
