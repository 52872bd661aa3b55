package app.listeners;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class ConfirmResetListener implements DialogInterface.OnClickListener {

    public final ResetDialogListener owner;

    public ConfirmResetListener(ResetDialogListener resetDialogListener) {
        this.owner = resetDialogListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecondActivity.seekPanel.setVisibility(8);
        SecondActivity.overlayLayout.setVisibility(8);
        SecondActivity.toggleButton.setVisibility(8);

        this.owner.activity.blendContainer.removeAllViews();
        this.owner.activity.mainImage.setImageBitmap(null);
        this.owner.activity.photoContainer.setBackgroundColor(0);
        SecondActivity.blurPreview = null;
        dialog.cancel();
    }
}
