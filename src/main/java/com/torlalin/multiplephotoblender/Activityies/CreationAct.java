/*
 * Each time the activity is created it rebuilds a static list of .jpg paths from the app folder on
 * external storage and shows them in a grid. Back answers the caller with result code 300.
 */
package com.torlalin.multiplephotoblender.Activityies;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import app.listeners.CreationBackListener;

import com.torlalin.multiplephotoblender.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import base.BaseActivity;
import config.AppConstants;
import photo.gallery.WallpaperAdapter;

// My creations: the JPEGs the editor saved in the gallery folder
public class CreationAct extends BaseActivity {
    public static int selectedPosition;
    public static ArrayList<String> imagePaths = new ArrayList<>();

    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        // The list is static, so without this clear a second launch would keep the previous paths
        // and add them again.
        imagePaths.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        // listFiles gives null when the folder is missing or unreadable; the grid is then just
        // empty.
        if (files != null) {
            // Reverse of File's natural ordering, so the paths end up in descending path order.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        gridView = (GridView) findViewById(R.id.creation_grid);
        gridView.setAdapter(new WallpaperAdapter(this, imagePaths));
        findViewById(R.id.creation_back).setOnClickListener(new CreationBackListener(this));
    }

    @Override
    public void onBackPressed() {
        setResult(300);
        finish();
    }
}
