/*
 * Item click handler for a grid of app links held in BackActivity.appLinks. It maps the clicked
 * position onto the list, stores the parsed Uri in activity.exitUri, and opens it with
 * ACTION_VIEW. If no app can handle it, a long toast is shown instead.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.BackActivity;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public GalleryItemClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions past the end wrap around, so with 5 links, position 12 becomes 12 - 5 * 2 = 2.
        // appLinks must be non-empty, because its size is used as a divisor.
        if (position / BackActivity.appLinks.size() >= 1) {
            position -= BackActivity.appLinks.size() * (position / BackActivity.appLinks.size());
            this.activity.exitUri = Uri.parse(BackActivity.appLinks.get(position));
        }
        this.activity.exitUri = Uri.parse(BackActivity.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, this.activity.exitUri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
