/*
 * Completion callback for a MediaScannerConnection scan. The constructor keeps nothing, and
 * onScanCompleted ignores the scanned path and Uri.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(MainEditActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
