/*
 * Deletes the previewed image once clicked. It removes the file and its entry in the
 * WallpaperAdapter's paths, reached through the options and preview listeners. It then asks the
 * media scanner to rescan the file, refreshes the grid and closes both dialogs.
 */
package photo.gallery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final OptionsClickListener options;
    public final Dialog dialog;

    public DeleteClickListener(OptionsClickListener optionsClickListener, Dialog dialog) {
        this.options = optionsClickListener;
        this.dialog = dialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The File is built before the path leaves the list, because removal shifts later paths
        // down into this index.
        File file = new File(options.preview.adapter.paths.get(options.preview.position));

        if (file.exists()) {
            file.delete();
        }

        options.preview.adapter.paths.remove(options.preview.position);

        // Broadcasting the removed file's URI lets the media scanner update its entry for that
        // file.
        options.preview.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        options.preview.adapter.notifyDataSetChanged();

        // An empty list after removal only triggers a toast, and both dialogs still close.
        if (options.preview.adapter.paths.size() == 0) {
            Toast.makeText(options.preview.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }

        dialog.dismiss();
        options.dialog.dismiss();
    }
}
