/*
 * Click handler that cancels the dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public class DialogCancelClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClick(MainEditActivity mainEditActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike dismiss, cancel also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
