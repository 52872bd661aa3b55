/*
 * Click listener that sends a tap on its view to CreationAct.onBackPressed, giving that screen's
 * button the same effect as system back.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.CreationAct;

public class CreationBackListener implements View.OnClickListener {

    public final CreationAct activity;

    public CreationBackListener(CreationAct context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
