/*
 * Puts the unedited sourceBitmap back into the preview and hides filteredImage with GONE. The
 * color filter already set on previewImage is left as it is.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public class ResetImageClick implements View.OnClickListener {

    public final MainEditActivity activity;

    public ResetImageClick(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImage.setImageBitmap(activity.sourceBitmap);
        activity.filteredImage.setVisibility(View.GONE);
    }
}
