/*
 * On any touch, hides the sticker controls and clears edit mode on the current editable and on the
 * static active sticker, skipping whichever is null.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public class EditTouchListener implements View.OnTouchListener {

    public final MainEditActivity activity;

    public EditTouchListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.stickerView.setControlsHidden(true);
        if (activity.currentEditable != null) {
            activity.currentEditable.setInEdit(false);
        }
        if (MainEditActivity.activeStickerHelper != null) {
            MainEditActivity.activeStickerHelper.setInEdit(false);
        }

        // Returning false lets the touched view keep handling the event itself.
        return false;
    }
}
