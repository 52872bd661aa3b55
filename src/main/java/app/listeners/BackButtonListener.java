/*
 * Click listener that forwards a tap on its view to SecondActivity.onBackPressed, so the button
 * acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class BackButtonListener implements View.OnClickListener {

    public final SecondActivity activity;

    public BackButtonListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
