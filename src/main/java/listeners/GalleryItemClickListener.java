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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (i / BackActivity.appLinks.size() >= 1) {
            i -= BackActivity.appLinks.size() * (i / BackActivity.appLinks.size());
            this.activity.exitUri = Uri.parse(BackActivity.appLinks.get(i));
        }
        this.activity.exitUri = Uri.parse(BackActivity.appLinks.get(i));
        Intent intent = new Intent(Intent.ACTION_VIEW, this.activity.exitUri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
