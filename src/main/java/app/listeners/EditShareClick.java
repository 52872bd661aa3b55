/*
 * Exports the edited canvas. It clears the sticker selection and every edit mode, captures the
 * activity's view and stores it, then saves it. Only a successful save goes on to hide the
 * controls, open the share screen and reset the sticker view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

import config.AppConstants;

public class EditShareClick implements View.OnClickListener {
    public final MainEditActivity activity;

    public EditShareClick(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerView.clearSelection();
        if (activity.currentEditable != null) {
            activity.currentEditable.setInEdit(false);
        }
        if (MainEditActivity.activeStickerHelper != null) {
            MainEditActivity.activeStickerHelper.setInEdit(false);
        }
        // The capture goes through trimTransparentBorders and is kept in the static
        // AppConstants.editedBitmap, so it outlives this click.
        AppConstants.editedBitmap = MainEditActivity.trimTransparentBorders(MainEditActivity.loadBitmapFromView(activity));
        // When saveBitmap returns false, the click ends here, and the share screen is never
        // opened.
        if (!MainEditActivity.saveBitmap(activity, AppConstants.editedBitmap)) {
            return;
        }
        activity.stickerView.setControlsHidden(true);
        activity.startActivity(new Intent(activity, ShareActivity.class));
        // startActivity only queues the launch, so resetAfterSave still runs within this same
        // click.
        activity.stickerView.resetAfterSave();
    }
}
