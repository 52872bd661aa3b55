/*
 * Launch screen showing a grid of app entries built from cached JSON, plus a start button that
 * opens MainActivity. onCreate asks for storage permissions and uses the "gm" preference to send
 * DataFetchTask at most once while online. It then calls checkSplashTime, which parses the cached
 * "splash1_json" if it is under six hours old or the device is offline, and otherwise runs
 * SplashRequestTask on a new thread. parseSplashJson fills four static lists at matching indexes
 * and hands an adapter to the UI thread. The static getPrefs and runSplashCheck helpers give code
 * outside the class access to this instance.
 */
package com.torlalin.multiplephotoblender;

import listeners.SplashRequestTask;
import listeners.SetStartAdapterTask;
import listeners.AppItemClickListener;
import listeners.ExitResetTask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.AppPrefs;
import data.DataFetchTask;
import config.AppConstants;
import photo.gallery.PhotoGridAdapter;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    public GridView gridGallery;
    public ImageView start;
    public Uri imgUri;

    public AppPrefs prefs;

    /**
     * Static, so every instance shares the same preferences object; it holds the "gm" flag.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor sharedPreferencesEditor;

    /**
     * The four lists are filled in parallel, so index i of each describes the same entry; being
     * static, they outlive a single activity instance.
     */
    public static ArrayList<String> iconnameList = new ArrayList<String>();
    public static ArrayList<String> appnameList = new ArrayList<String>();
    public static ArrayList<String> applinkList = new ArrayList<String>();
    public static ArrayList<String> bannerList = new ArrayList<String>();

    /**
     * Starts at 0 for each new instance, so the first-run check in onCreate depends only on the
     * stored flag.
     */
    public int count = 0;
    /**
     * Milliseconds between now and the saved splash time; hoursSinceSplash is this value divided
     * by 3,600,000.
     */
    public long difference = 0;
    public int hoursSinceSplash = 0;
    /**
     * While false, a parsed "data" array that is empty triggers a fresh load.
     */
    public boolean load;
    /**
     * Set by the first back press when offline with no cached exit data; ExitResetTask is posted
     * to run 2000 ms later.
     */
    public boolean doubleBackToExitPressedOnce;
    /**
     * Empty on the very first launch, "0" while the request is still pending, and "1" once it has
     * been started.
     */
    public String splashRequestFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();


            final List<String> permissionsList = new ArrayList<String>();
            if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");


            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        124);
            }
        }

        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // "gm" records whether the splash data request has already been sent
        splashRequestFlag = sharedPreferences.getString("gm","");

        // With no stored "gm" key the flag is empty, so "0" is written and read back; commit
        // writes synchronously, so the reread sees it.
        if(count ==0 && splashRequestFlag.equals("")){

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("gm","0");
            editor.commit();

            splashRequestFlag = sharedPreferences.getString("gm","");

        }

        if (isNetworkAvailable()) {
            try {
                // If the device is offline, or if starting the task throws, the flag stays "0" and
                // the request is retried on a later launch.
                if(splashRequestFlag.equals("0")){
                    new DataFetchTask(getApplicationContext()).execute(getString(R.string.get_app_splash_json));

                    sharedPreferencesEditor = sharedPreferences.edit();
                    sharedPreferencesEditor.putString("gm","1");
                    sharedPreferencesEditor.commit();
                }

            } catch (Exception e) {
            }
        }

        // prefs must be set before checkSplashTime and onBackPressed, which both read from it.
        this.prefs = AppPrefs.getInstance(this);

        this.gridGallery = (GridView) findViewById(R.id.gridview);
        this.start = (ImageView) findViewById(R.id.start);

        this.start.setOnClickListener(this);

        this.checkSplashTime();
    }

    @SuppressLint({"WrongConstant"})
    public final boolean addMissingPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opens BackActivity whenever exit data is cached or a network is present; only offline
        // with no cached exit data does the double-press rule apply.
        if (!TextUtils.isEmpty(this.prefs.getString("exit_json")) || isNetworkAvailable()) {

            startActivity(new Intent(StartActivity.this, BackActivity.class));
            finish();

        } else {

            // The second press inside the reset window falls through to the default back
            // behaviour.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new ExitResetTask(StartActivity.this), 2000);

        }
    }

    /**
     * Static accessor so code holding only an activity reference can read its prefs.
     */
    public static AppPrefs getPrefs(StartActivity activity) {
        return activity.prefs;
    }

    @Override
    public void onClick(View v) {

        // Only the start view is handled; clicks on any other view do nothing.
        int id = v.getId();
        if (id == R.id.start) {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(intent);
            return;
        }
        return;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static void runSplashCheck(StartActivity activity) {
        activity.checkSplashTime();
    }

    /**
     * SplashRequestTask runs on a plain new thread, not the UI thread.
     */
    public final void loadSplashData() {
        SplashRequestTask splashRequestTask = new SplashRequestTask(this);
        new Thread(splashRequestTask).start();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Formats now and parses it back so both times share second precision. For example, a saved
     * 08:00:00 and a current 14:30:00 on the same day give 23,400,000 ms, which is 6 hours; that
     * fails the under-6 test, so new data is loaded if online. A missing or unparsable saved time
     * throws, sets hours to 0, and makes the cached JSON be used. A negative value, such as after
     * the clock is moved back, loads new data when online.
     */
    public final void checkSplashTime() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        String sysDate = simpleDateFormat.format(now.getTime());
        String sharedDate = this.prefs.getString("time_of_get_app_splash");
        Date systemDate, sharedDateTime = null;
        try {
            systemDate = simpleDateFormat.parse(sysDate);
            sharedDateTime = simpleDateFormat.parse(sharedDate);
            difference = systemDate.getTime() - sharedDateTime.getTime();
            this.hoursSinceSplash = (int) (difference / 3600000);
        } catch (Exception e) {
            e.printStackTrace();
            this.hoursSinceSplash = 0;
        }

        // Cached splash data is reused for six hours or while offline
        if ((this.hoursSinceSplash >= 0 && this.hoursSinceSplash < 6) || !isNetworkAvailable()) {
            parseSplashJson();
        } else {
            loadSplashData();
        }
    }

    /**
     * Uses the same pattern that checkSplashTime parses; any other pattern would make that parse
     * fail and fall back to 0 hours.
     */
    public void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strDate = dateFormat.format(calendar.getTime());
        this.prefs.putString("time_of_get_app_splash", strDate);

    }

    public final void parseSplashJson() {
        String json = this.prefs.getString("splash1_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray;
                String photo_name;
                String photo_link;
                String photo_icon;
                String banner;
                String bannerUrl, iconUrl;
                JSONObject jsonObject_splash = new JSONObject(json);

                // optString returns an empty string for a missing key, so only a non-empty value
                // replaces the link held in AppConstants.
                if (jsonObject_splash.optString("ac_link") != null) {
                    if (!TextUtils.isEmpty(jsonObject_splash.optString("ac_link"))) {
                        AppConstants.acLink = jsonObject_splash.optString("ac_link");
                    }
                }

                if (jsonObject_splash.optString("privacy_link") != null) {
                    if (!TextUtils.isEmpty(jsonObject_splash.optString("privacy_link"))) {
                        AppConstants.privacyLink = jsonObject_splash.optString("privacy_link");
                    }
                }

                // A missing "data" key throws JSONException, which is caught below, so no adapter
                // is set for that call.
                jsonArray = jsonObject_splash.getJSONArray("data");
                // The lists are cleared only when fresh data is non-empty, so an empty array keeps
                // the previous entries.
                if (jsonArray.length() != 0) {
                    iconnameList.clear();
                    appnameList.clear();
                    applinkList.clear();
                    bannerList.clear();

                    for (int dataCount = 0; dataCount < jsonArray.length(); dataCount++) {

                        JSONObject jsonObject_data = jsonArray.getJSONObject(dataCount);
                        // Any entry missing one of these four keys throws and stops the loop,
                        // leaving the lists holding only the entries read before it.
                        photo_name = jsonObject_data.getString("application_name");
                        photo_link = jsonObject_data.getString("application_link");
                        photo_icon = jsonObject_data.getString("icon");
                        banner = jsonObject_data.getString("banner");
                        System.out.println("photo_name -" + photo_name);
                        System.out.println("photo_link -" + photo_link);
                        System.out.println("photo_icon -" + photo_icon);

                        // Icon and banner file names are joined to a fixed image base path to form
                        // full URLs.
                        iconUrl = "http://www.media-host.example/webix/images/" + photo_icon;

                        iconnameList.add(iconUrl);
                        appnameList.add(photo_name);
                        applinkList.add(photo_link);
                        bannerUrl = "http://www.media-host.example/webix/images/" + banner;
                        bannerList.add(bannerUrl);
                    }


                    // The adapter receives links, icons and names; bannerList is filled but not
                    // passed here.
                    PhotoGridAdapter adapter = new PhotoGridAdapter(StartActivity.this, applinkList, iconnameList, appnameList);
                    // Posting through runOnUiThread lets this method assign the adapter whichever
                    // thread calls it.
                    runOnUiThread(new SetStartAdapterTask(StartActivity.this, adapter));


                } else if (!this.load) {
                    loadSplashData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no cached JSON at all, the data is fetched over the network.
            loadSplashData();
        }
        // The item click listener is attached on every call, whichever branch ran above.
        gridGallery.setOnItemClickListener(new AppItemClickListener(StartActivity.this));
    }
}
