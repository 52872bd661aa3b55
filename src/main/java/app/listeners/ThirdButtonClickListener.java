/*
 * Opens the system picker for any image type when clicked. It launches the picker from the held
 * activity, so the chosen image comes back to that activity's onActivityResult under request code
 * 123.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

public class ThirdButtonClickListener implements View.OnClickListener {

    public final FirstActivity activity;

    public ThirdButtonClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 123);
    }
}
