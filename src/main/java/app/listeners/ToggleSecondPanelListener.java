/*
 * Toggles SecondActivity's overlay layout, and hides the seek panel when opening it. This mirrors
 * TogglePanelListener, so only one of the two panels is open at a time. The activity argument is
 * not kept.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class ToggleSecondPanelListener implements View.OnClickListener {

    public ToggleSecondPanelListener(SecondActivity activity) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if (SecondActivity.overlayLayout.getVisibility() == View.VISIBLE) {
            SecondActivity.overlayLayout.setVisibility(View.GONE);
        } else {
            SecondActivity.overlayLayout.setVisibility(View.VISIBLE);
            SecondActivity.seekPanel.setVisibility(View.GONE);
        }
    }
}
