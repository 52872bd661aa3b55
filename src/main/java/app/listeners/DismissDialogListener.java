/*
 * Dialog button listener that cancels the dialog which received the click, closing it through the
 * cancel path rather than dismiss.
 */
package app.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(ResetDialogListener resetDialogListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
