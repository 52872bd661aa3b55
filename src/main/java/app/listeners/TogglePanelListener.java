/*
 * Toggles SecondActivity's seek panel, and closes the overlay layout whenever the panel opens so
 * the two don't show at once. With no blur preview present, it shows a long toast instead of
 * opening anything.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class TogglePanelListener implements View.OnClickListener {

    public final SecondActivity activity;

    public TogglePanelListener(SecondActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // A null preview means the opacity slider has nothing to act on, so the panel stays as it
        // is.
        if (SecondActivity.blurPreview == null) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(2131624033), Toast.LENGTH_LONG).show();
            return;
        }
        if (SecondActivity.seekPanel.getVisibility() == View.VISIBLE) {
            SecondActivity.seekPanel.setVisibility(View.GONE);
        } else {
            SecondActivity.seekPanel.setVisibility(View.VISIBLE);
            SecondActivity.overlayLayout.setVisibility(View.GONE);
        }
    }
}
