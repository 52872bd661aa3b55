/*
 * Dismisses the held dialog on click; the options listener attaches it to the delete dialog's "no"
 * view.
 */
package photo.gallery;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(OptionsClickListener optionsClickListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
