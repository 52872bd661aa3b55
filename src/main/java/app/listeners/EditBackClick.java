package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public class EditBackClick implements View.OnClickListener {

    public final MainEditActivity activity;

    public EditBackClick(MainEditActivity a) {

        this.activity = a;
    }

    @Override
    public void onClick(View v) {

        activity.onBackPressed();
    }
}
