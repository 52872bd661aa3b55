/*
 * Opens the catalog app at a tapped grid position in whatever app handles ACTION_VIEW for its
 * link. When nothing on the device can open the link, it shows a toast instead.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.StartActivity;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final StartActivity activity;

    public AppItemClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the grid repeats the catalog, so wrap the position around
        Uri uri = Uri.parse(StartActivity.applinkList.get(position % StartActivity.applinkList.size()));
        // Example: with 10 links, position 13 maps to 13 % 10 = 3. An empty applinkList makes the
        // modulo above throw ArithmeticException before this try is reached.
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no installed app resolves the market link, so the
            // user gets a long toast rather than a crash.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
