/*
 * Click listener that builds and shows a two-button confirmation dialog on SecondActivity, with
 * its title, message and button labels read from string resources by numeric ID.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class ResetDialogListener implements View.OnClickListener {

    public final SecondActivity activity;

    public ResetDialogListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setTitle(this.activity.getResources().getString(2131624034));
        dialog.setMessage(this.activity.getResources().getString(2131624035));
        // The first button's handler receives this listener, which gives it access to the public
        // activity field.
        dialog.setButton(this.activity.getResources().getString(2131624040), new ConfirmResetListener(this));
        // setButton2 is the older AlertDialog call for the negative button; its handler only
        // cancels the dialog.
        dialog.setButton2(this.activity.getResources().getString(2131624017), new DismissDialogListener(this));
        dialog.show();
    }
}
