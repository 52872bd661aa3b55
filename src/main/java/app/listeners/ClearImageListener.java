/*
 * Removes the current blend preview. It clears the preview's bitmap, empties its parent layout,
 * drops the parent's touch handler, nulls the shared static reference and hides the toggle button
 * and seek panel. If no preview exists, it does nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class ClearImageListener implements View.OnClickListener {

    public ClearImageListener(SecondActivity activity) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if (SecondActivity.blurPreview != null) {
            SecondActivity.blurPreview.setImageBitmap(null);
            RelativeLayout parent = (RelativeLayout) SecondActivity.blurPreview.getParent();
            parent.removeAllViews();
            parent.setOnTouchListener(null);
            // A null reference means no preview is present, which the alpha and toggle listeners
            // check before acting.
            SecondActivity.blurPreview = null;
            SecondActivity.toggleButton.setVisibility(View.GONE);
            SecondActivity.seekPanel.setVisibility(View.GONE);
        }
    }
}
