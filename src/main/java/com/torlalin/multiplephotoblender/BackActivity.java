/*
 * Shows a grid of app entries when the user leaves the main screen, and opens a rating dialog on
 * Back. onCreate calls decideExitContent, which compares the stored exit timestamp with the
 * current time. It then either parses the cached JSON through loadExitList or starts
 * ExitRequestTask on a new thread. loadExitList fills three parallel static lists (icon URL, name,
 * link) with one entry per JSON element, wraps them in an AnimatedGridAdapter and attaches it on
 * the UI thread. The timestamp and the cached JSON are kept in AppPrefs under fixed keys, which
 * saveExitTime and loadExitList share with decideExitContent.
 */
package com.torlalin.multiplephotoblender;

import listeners.CancelAndStartListener;
import listeners.DismissAndExitListener;
import listeners.ExitRequestTask;
import listeners.GalleryItemClickListener;
import listeners.RatingFiveStarListener;
import listeners.RatingFourStarListener;
import listeners.RatingOneStarListener;
import listeners.RatingThreeStarListener;
import listeners.RatingTwoStarListener;
import listeners.SetGalleryAdapterTask;

import photo.gallery.AnimatedGridAdapter;

import storage.AppPrefs;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends BaseActivity {

    /**
     * Static, so the contents outlive this activity and are visible to any code that reads them;
     * index i in all three lists describes the same app.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public GridView gridView;
    public AppPrefs prefs;
    public int hoursSinceExit;
    public Uri exitUri;
    /**
     * When true, an empty cached array does not make loadExitList start another fetch.
     */
    public boolean retryPending = false;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.back_activity_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // prefs must be set before decideExitContent runs, because that method reads the stored
        // time from it.
        prefs = AppPrefs.getInstance(BackActivity.this);
        Intent i = getIntent();

        if(i.hasExtra("fromNotification")) {

        }
        // gridView has to be found before decideExitContent, because loadExitList sets its item
        // click listener.
        gridView = (GridView) findViewById(R.id.gridex);
        decideExitContent();
    }

    /**
     * A null active network counts as offline; a network that is still connecting counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public final void decideExitContent() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf =new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Formatting now and parsing it back gives both dates the same pattern and whole-second
        // precision.
        String currentTime = sdf.format(c.getTime());
        String privousTime = prefs.getString("time_of_get_app_EXIT");

        // If the stored time cannot be parsed with this pattern, the catch below sets
        // hoursSinceExit to 0, which selects the cached list.
        try {
            Date d1 = sdf.parse(currentTime);
            Date d2 = sdf.parse(privousTime);

            long difference = d1.getTime()-d2.getTime();

            // Integer division truncates toward zero, so a gap of 21,540,000 ms (5 h 59 min) gives
            // 5 and a gap of 21,600,000 ms gives 6. Only a stored time at least one hour later
            // than now gives a negative value, which fails the 0 to 6 check below and fetches when
            // online.
            hoursSinceExit = (int) (difference  / (1000 * 60 * 60));


        }catch (Exception e){
            e.printStackTrace();
            hoursSinceExit=0;
        }

        // Use the cached list when it is less than six hours old or there is no connection
        if ((hoursSinceExit >= 0 && hoursSinceExit < 6) || !isNetworkAvailable()) {
            loadExitList();
        } else {
            startExitFetch();
        }
    }
    /**
     * Starts a new thread for ExitRequestTask on every call, and the task receives this activity.
     */
    public final void startExitFetch() {
        new Thread(new ExitRequestTask(this)).start();
    }

    @Override
    public void onBackPressed() {
                // Back shows a translucent rating dialog instead of leaving; super.onBackPressed
                // is never called here, so this method does not finish the activity.
                final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Translucent);
                dialog.setCanceledOnTouchOutside(true);
               dialog.setContentView(R.layout.rateus_dialog);
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;


                ImageView dismiss = (ImageView) dialog.findViewById(R.id.iv_dismiss);
                ImageView cancel = (ImageView) dialog.findViewById(R.id.iv_cancel);

                ImageView star_one = (ImageView) dialog.findViewById(R.id.star_one);
                ImageView star_two = (ImageView) dialog.findViewById(R.id.star_two);
                ImageView star_three = (ImageView) dialog.findViewById(R.id.star_three);
                ImageView star_four = (ImageView) dialog.findViewById(R.id.star_four);
                ImageView star_five = (ImageView) dialog.findViewById(R.id.star_five);

                // Each star listener receives all five star views, not only its own.
                star_one.setOnClickListener(new RatingOneStarListener(this,star_one, star_two, star_three, star_four, star_five));
                star_two.setOnClickListener(new RatingTwoStarListener(this, star_one, star_two, star_three, star_four, star_five));
                star_three.setOnClickListener(new RatingThreeStarListener(this, star_one, star_two, star_three, star_four, star_five));
                star_four.setOnClickListener(new RatingFourStarListener(this, star_one, star_two, star_three, star_four, star_five));
                star_five.setOnClickListener(new RatingFiveStarListener(this, star_one, star_two, star_three, star_four, star_five));

                // The cancel and dismiss handlers receive the dialog as well as this activity.
                cancel.setOnClickListener(new CancelAndStartListener(this, dialog));
                dismiss.setOnClickListener(new DismissAndExitListener(this, dialog));

                dialog.show();

    }



    /**
     * Stores the current time in the same dd-MM-yyyy HH:mm:ss form that decideExitContent parses;
     * a different pattern here would make that parse fail and force the cached path.
     */
    public void saveExitTime() {

        Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = sdf.format(c.getTime());
        prefs.putString("time_of_get_app_EXIT",formattedDate);
    }

    public final void loadExitList() {
        String cached = prefs.getString("exit_json");
        // An empty or absent cache starts a fetch instead.
        if (!TextUtils.isEmpty(cached)) {
            try {
                JSONObject json = new JSONObject(cached);
                // Expects an object with a data array whose elements each carry application_name,
                // application_link and icon strings. A missing key throws JSONException, which
                // leaves any entries added before it in the lists and sets no adapter.
                JSONArray array = json.getJSONArray("data");

                if (array.length() > 0) {
                    // The lists are cleared only for a non-empty array, so an empty one keeps the
                    // previous entries.
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();


                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String appName = object.getString("application_name");
                        String appLink = object.getString("application_link");
                        String icon = object.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + icon);

                        // icon holds a file name, and the full URL is the fixed image base path
                        // followed by that name.
                        iconUrls.add("http://www.appcatalog.example/webix/images/" + icon);
                        appNames.add(appName);
                        appLinks.add(appLink);


                    }

                    AnimatedGridAdapter adapter = new AnimatedGridAdapter(BackActivity.this, appLinks, iconUrls, appNames);

                    // Posted with runOnUiThread, so the adapter is attached on the main thread
                    // even when this method was called from a worker thread.
                    runOnUiThread(new SetGalleryAdapterTask(this, adapter));


                }
                else if (!retryPending) {
                    // An empty array fetches again unless retryPending is set.
                    startExitFetch();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            startExitFetch();
        }

        // Set on every call, whichever branch ran, including when a fetch was started instead.
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
    }


}
