/*
 * Moves from photo selection to the editor. Without a blurPreview it shows a toast and stays on
 * the screen. Otherwise it hides three overlay views, snapshots photoContainer, scales the
 * snapshot, opens MainEditActivity and shows an interstitial.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class SecondToEditClick implements View.OnClickListener {

    public final SecondActivity activity;

    public SecondToEditClick(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint(value = {"WrongConstant"})
    public void onClick(View v) {
        // blurPreview is static, so this check sees whatever value was last stored in it, not
        // state held by this activity instance.
        if (SecondActivity.blurPreview == null) {
            Toast.makeText(activity, "Please select Image!", Toast.LENGTH_SHORT).show();
        } else {
            // The three views are hidden before the snapshot is taken.
            SecondActivity.adFrame.setVisibility(View.GONE);
            SecondActivity.seekPanel.setVisibility(View.GONE);
            SecondActivity.overlayLayout.setVisibility(View.GONE);
            activity.photoContainer.setDrawingCacheEnabled(true);
            // The bitmap is taken from the drawing cache while it is enabled, and the cache is
            // switched off again straight after.
            SecondActivity.cachedBitmap = Bitmap.createBitmap(activity.photoContainer.getDrawingCache());
            activity.photoContainer.setDrawingCacheEnabled(false);
            // cachedBitmap is overwritten with the version returned by scaleToScreen.
            SecondActivity.cachedBitmap = activity.scaleToScreen(SecondActivity.cachedBitmap);
            activity.startActivity(new Intent(activity, MainEditActivity.class));
            // startActivity only queues the editor launch, so the interstitial call runs within
            // the same click.
            SecondActivity.showInterstitial(activity);
        }
    }
}
