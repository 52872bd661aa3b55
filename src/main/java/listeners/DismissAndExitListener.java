/*
 * Click listener that closes a dialog and then ends the app's task: it dismisses the stored dialog
 * first and then calls finishAffinity on the stored activity, which finishes that activity and
 * those below it with the same affinity.
 */
package listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.torlalin.multiplephotoblender.BackActivity;

public class DismissAndExitListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog rateDialog;

    public DismissAndExitListener(BackActivity backActivity, Dialog dialog) {
        this.activity = backActivity;
        this.rateDialog = dialog;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        this.rateDialog.dismiss();
        this.activity.finishAffinity();
    }
}
