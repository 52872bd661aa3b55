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
        if (SecondActivity.blurPreview == null) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(2131624033).toString(), 1).show();
            return;
        }
        if (SecondActivity.seekPanel.getVisibility() == 0) {
            SecondActivity.seekPanel.setVisibility(8);
        } else {
            SecondActivity.seekPanel.setVisibility(0);
            SecondActivity.overlayLayout.setVisibility(8);
        }
    }
}
