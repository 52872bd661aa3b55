/*
 * Routes a tap on the editor's back button to the activity's own onBackPressed, so it acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public class EditBackClick implements View.OnClickListener {

    public final MainEditActivity activity;

    public EditBackClick(MainEditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.onBackPressed();
    }
}
