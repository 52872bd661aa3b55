/*
 * On click, hides SecondActivity's seek and overlay panels, deletes the previously written video,
 * image and output files, then opens a system chooser to pick a new image. Each file gets the same
 * escalating delete: a plain delete, then a delete of the canonical path if the file still exists,
 * then the app-private deleteFile by name as a last try, and finally the activity's
 * deleteMediaFile. The picked image comes back to the activity under request code 1.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

import java.io.File;
import java.io.IOException;

import storage.OutputPaths;

public class ClearAndPickImageListener implements View.OnClickListener {
    public final SecondActivity activity;

    public ClearAndPickImageListener(SecondActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        File file;
        SecondActivity.seekPanel.setVisibility(View.GONE);
        SecondActivity.overlayLayout.setVisibility(View.GONE);
        try {
            // The path is the external storage root plus the stored name. Parsing it as a Uri and
            // taking getPath keeps only the path part.
            file = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + OutputPaths.videoName).getPath());
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    this.activity.getApplicationContext().deleteFile(file.getName());
                }
            }
            this.activity.deleteMediaFile(file);


            file = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + OutputPaths.imageName).getPath());
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    this.activity.getApplicationContext().deleteFile(file.getName());
                }
            }
            this.activity.deleteMediaFile(file);


            // The output path is used as stored, not joined to the storage root.
            file = new File(Uri.parse(OutputPaths.outputPath).getPath());
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    this.activity.getApplicationContext().deleteFile(file.getName());
                }
            }
            this.activity.deleteMediaFile(file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without mounted external storage no picker opens, although the deletes above have
        // already run.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Request code 1 identifies this pick when the result returns to the activity.
        this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getApplicationContext().getString(2131624032)), 1);
    }
}
