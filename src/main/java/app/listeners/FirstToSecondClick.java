/*
 * Opens SecondActivity from the first screen with a plain startActivity, so no result is
 * requested, and FirstActivity is not finished here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class FirstToSecondClick implements View.OnClickListener {

    public final FirstActivity activity;

    public FirstToSecondClick(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SecondActivity.class));
    }
}
