/*
 * Shares the current mirror composition with other apps. It renders the composition to a bitmap
 * and writes it as a quality-100 JPEG into the app folder on external storage. It then offers the
 * file through a share chooser, using a FileProvider content URI with a read grant. A failed write
 * logs the error and returns before any share starts.
 */
package listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import config.AppConstants;

public class MirrorShareClickListener implements View.OnClickListener {

    public final MirrorActivity activity;

    public MirrorShareClickListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = MirrorActivity.captureMirrorBitmap(activity);
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        dir.mkdirs();
        // Names are stamped to the second, so two shares within the same second write to the same
        // file.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " Create By : " + AppConstants.appName);
        // The authority string must match the provider the app declares, or getUriForFile cannot
        // map the file to a URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.torlalin.multiplephotoblender.provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
