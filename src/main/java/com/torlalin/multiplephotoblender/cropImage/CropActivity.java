/*
 * Decodes the image named by the "uri" extra into the crop view, and closes at once with a toast
 * when nothing decodes. Done writes the crop as a quality-100 JPEG to a fixed name on external
 * storage, records its file URI in OutputPaths and returns RESULT_OK. Cancel, or a failed write,
 * just finishes with the default canceled result.
 */
package com.torlalin.multiplephotoblender.cropImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import base.BaseActivity;
import storage.OutputPaths;

// crops the picked image ("uri") and returns the cropped file's path ("path")
public class CropActivity extends BaseActivity implements View.OnClickListener {
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = (CropView) findViewById(R.id.crop_view);
        findViewById(R.id.crop_done).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
        try {
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("uri")));
            cropView.setBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers both a stream that failed to open and data BitmapFactory could not decode.
        if (cropView.bitmap == null) {
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.crop_done) {
            // The name is fixed, so each crop overwrites the previous file.
            File file = new File(Environment.getExternalStorageDirectory(), OutputPaths.imageName);
            try {
                FileOutputStream out = new FileOutputStream(file);
                cropView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                OutputPaths.outputPath = Uri.fromFile(file).toString();
                setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for either button, and after a failed write too.
        finish();
    }
}
