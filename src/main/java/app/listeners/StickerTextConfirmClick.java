/*
 * Click handler for a text dialog that writes the typed text onto the selected text sticker,
 * rebuilds it and redraws the sticker view, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

import stickers.TextSticker;

public class StickerTextConfirmClick implements View.OnClickListener {

    public final EditText text;
    public final Dialog dialog;
    public final MainEditActivity activity;

    public StickerTextConfirmClick(MainEditActivity mainEditActivity, EditText editText, Dialog dialog) {
        this.activity = mainEditActivity;
        this.text = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any other selection, or none, leaves stickers and defaultText untouched.
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            this.activity.currentTextSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            // The typed text also becomes the activity's defaultText.
            activity.defaultText = this.text.getText().toString();
            activity.currentTextSticker.text = activity.defaultText;
            activity.currentTextSticker.updateText();
            activity.stickerView.invalidate();
        }
        // Dismissed whatever is selected.
        this.dialog.dismiss();
    }
}
