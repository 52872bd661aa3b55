/*
 * Confirm action of the reset dialog. It hides the three SecondActivity panels, removes every
 * blended view, clears the main image, makes the photo container transparent and forgets the blur
 * preview, then closes the dialog.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class ConfirmResetListener implements DialogInterface.OnClickListener {

    /**
     * Gives access to the SecondActivity whose views are reset.
     */
    public final ResetDialogListener owner;

    public ConfirmResetListener(ResetDialogListener resetDialogListener) {
        this.owner = resetDialogListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecondActivity.seekPanel.setVisibility(View.GONE);
        SecondActivity.overlayLayout.setVisibility(View.GONE);
        SecondActivity.toggleButton.setVisibility(View.GONE);

        this.owner.activity.blendContainer.removeAllViews();
        this.owner.activity.mainImage.setImageBitmap(null);
        this.owner.activity.photoContainer.setBackgroundColor(Color.TRANSPARENT);
        // With this cleared, the toggle listener shows its message and the alpha listener skips
        // until a new preview is added.
        SecondActivity.blurPreview = null;
        dialog.cancel();
    }
}
