/*
 * Opens CreationAct from the first screen with startActivityForResult, so any result that
 * CreationAct sets comes back to FirstActivity tagged with request code 500.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.CreationAct;
import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

public class FirstToCreationClick implements View.OnClickListener {

    public final FirstActivity activity;

    public FirstToCreationClick(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, CreationAct.class), 500);
    }
}
