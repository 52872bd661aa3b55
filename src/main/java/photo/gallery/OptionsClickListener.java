/*
 * On click, builds and shows a cancelable delete dialog over the adapter's activity, giving its
 * delete and "no" image views listeners that get this listener and the new dialog.
 */
package photo.gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.torlalin.multiplephotoblender.R;

public class OptionsClickListener implements View.OnClickListener{

    public final PreviewClickListener preview;
    public final Dialog dialog;

    public OptionsClickListener(PreviewClickListener previewClickListener, Dialog dialog){
        this.preview = previewClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This local hides the dialog field, so both child listeners get this new dialog, not the
        // one passed to the constructor.
        Dialog dialog = new Dialog(this.preview.adapter.activity);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(true);

        ((ImageView) dialog.findViewById(R.id.txtDelete)).
                setOnClickListener(new DeleteClickListener(this, dialog));

        ((ImageView) dialog.findViewById(R.id.txtNo)).
                setOnClickListener(new DismissClickListener(this, dialog));

        dialog.show();
    }
}
