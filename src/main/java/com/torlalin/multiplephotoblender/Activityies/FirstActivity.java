/*
 * Home screen with three image buttons, each given a click handler that holds this activity, and a
 * storage-permission request on Android 6 and later. Results come back through onActivityResult.
 * Request 123 forwards a picked image's URI string to MirrorActivity under the "imgList" extra.
 * Request 500 with result code 300 shows the adHide overlay, posts FirstHideRunnable for five
 * seconds later, and starts loading an interstitial whose listener also holds this activity.
 */
package com.torlalin.multiplephotoblender.Activityies;

import app.listeners.FirstToSecondClick;
import app.listeners.FirstToCreationClick;
import app.listeners.ThirdButtonClickListener;
import app.listeners.FirstHideRunnable;
import app.listeners.FirstInterstitialListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.torlalin.multiplephotoblender.MainActivity;
import com.torlalin.multiplephotoblender.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstActivity extends BaseActivity {

    public ImageView first, second, third;

    public RelativeLayout adHide;
    public InterstitialAd interstitialAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 123 opens the mirror screen; any other result code
        // for 123, cancel included, just shows a toast.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            Intent intent = new Intent(FirstActivity.this, MirrorActivity.class);
            intent.putExtra("imgList",selectedImage.toString());
            startActivity(intent);
        } else if (requestCode == 123) {
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
        }


        // The overlay is made visible before the ad is requested, and the field is overwritten on
        // each such result, so it always refers to the newest interstitial.
        if (requestCode == 500 && resultCode == 300) {
            adHide.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new FirstHideRunnable(FirstActivity.this), 5000);

            interstitialAd = new InterstitialAd(this, getString(R.string.int_fb_id));
            interstitialAd.setAdListener(new FirstInterstitialListener(FirstActivity.this));
            interstitialAd.loadAd();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();


            final List<String> permissionsList = new ArrayList<String>();
            // Only permissions that are not yet granted end up in permissionsList, so an
            // already-granted pair triggers no dialog at all.
            if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");


            if (permissionsList.size() > 0) {
                // Both missing permissions are asked for in one system dialog under request code
                // 124.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        124);
            }
        }

        // Views can only be found after setContentView has inflated the layout above.
        first = (ImageView) findViewById(R.id.first);
        first.setOnClickListener(new FirstToSecondClick(FirstActivity.this));

        second = (ImageView) findViewById(R.id.second);
        second.setOnClickListener(new FirstToCreationClick(FirstActivity.this));

        third = (ImageView) findViewById(R.id.third);
        third.setOnClickListener(new ThirdButtonClickListener(FirstActivity.this));

        adHide = (RelativeLayout) findViewById(R.id.adHide);

    }

    /**
     * Adds the permission to the list whenever it is not granted, but returns false only when it
     * is missing and no rationale should be shown. A granted permission leaves the list unchanged
     * and returns true.
     */
    @SuppressLint({"WrongConstant"})
    public final boolean addMissingPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * super.onBackPressed is not called, so back opens MainActivity instead of finishing this
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
    }

}
