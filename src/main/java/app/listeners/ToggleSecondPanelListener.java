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
        if (SecondActivity.overlayLayout.getVisibility() == 0) {
            SecondActivity.overlayLayout.setVisibility(8);
        } else {
            SecondActivity.overlayLayout.setVisibility(0);
            SecondActivity.seekPanel.setVisibility(8);
        }
    }
}
