/*
 * Click handler that opens the entry of StartActivity.applinkList picked by activity.randomIndex,
 * using ACTION_VIEW. randomIndex must be a valid index into that list at click time. If no app
 * handles the link, a long toast is shown instead.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.MainActivity;
import com.torlalin.multiplephotoblender.StartActivity;

public class OpenLinkListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenLinkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(StartActivity.applinkList.get(this.activity.randomIndex));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
