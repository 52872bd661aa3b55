/*
 * Shares the previewed image through the system chooser. It sends a FileProvider content URI with
 * the share text, then closes the preview dialog.
 */
package photo.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import config.AppConstants;

public class ShareClickListener implements View.OnClickListener {


    public final PreviewClickListener preview;
    public final Dialog dialog;

    public ShareClickListener(PreviewClickListener previewClickListener, Dialog dialog) {
        this.preview = previewClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " Create By : " + AppConstants.creatorName);

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri contentUri = FileProvider.getUriForFile(
                preview.adapter.activity,
                "com.torlalin.multiplephotoblender.provider",
                new File(preview.adapter.paths.get(preview.position)));

        intent.putExtra(Intent.EXTRA_STREAM, contentUri);

        preview.adapter.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
        // Only the preview dialog is dismissed; the chooser opens as a separate activity.
        dialog.dismiss();
    }

}
