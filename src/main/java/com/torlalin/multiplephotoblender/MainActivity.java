/*
 * Runs the home screen, which has a promo card taken from StartActivity's lists, five action
 * buttons, a native ad and a full-screen interstitial. onCreate builds the interstitial and starts
 * loading it, then chooses between the promo and offline layouts by connectivity and by whether
 * those lists hold anything. It also requests the native ad when online; NativeAdCallback receives
 * this activity, and showNativeAd passes a loaded ad to bindNativeAd. onClick routes each button,
 * and the start button shows the interstitial through openFirstActivity once it has loaded. Back
 * opens BackActivity when there is a cached exit list or a connection, and otherwise needs a
 * second press.
 */
package com.torlalin.multiplephotoblender;

import ads.AdManager;
import ads.AdRequest;

import listeners.MainInterstitialListener;
import listeners.NativeAdCallback;
import listeners.OpenLinkListener;
import listeners.ResetFlagTask;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

import base.BaseActivity;

import storage.AppPrefs;
import config.AppConstants;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by the first Back press when offline with no cached exit list; a second press while it
     * is still true exits.
     */
    public boolean exitPressed = false;


    public LinearLayout promoLayout, offlineLayout;
    public ImageView promoImage;
    public RatingBar promoRating;
    public ImageView promoIcon;
    public TextView promoTitle;
    public TextView promoDescription;
    /**
     * Index from 0 to 9 into StartActivity's promo lists, picked once per onCreate.
     */
    public int randomIndex;

    public NativeAd nativeAd;
    public NativeAdLayout adLayout;
    public LinearLayout adContainer;
    public TextView titleText;
    public ImageView rateView;
    public ImageView moreAppsView;
    public ImageView startView;
    public ImageView playStoreView;
    public ImageView shareView;


    /**
     * Created and loaded in onCreate; openFirstActivity shows it only after isLoaded reports true.
     */
    public AdManager interstitial;

    public String statusText;

    public AppPrefs prefs;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // interstitial is assigned before loadInterstitial, because that method reaches it through
        // this activity's field.
        interstitial = new AdManager(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setListener(new MainInterstitialListener(this));
        loadInterstitial(this);

        // onBackPressed reads the cached exit list through prefs.
        prefs=AppPrefs.getInstance(MainActivity.this);


        promoLayout = (LinearLayout) findViewById(R.id.promotion_layout);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_layout);
        if (isNetworkAvailable()) {
            offlineLayout.setVisibility(View.GONE);

            promoLayout.setVisibility(View.VISIBLE);
            promoImage = (ImageView) findViewById(R.id.promo_image);
            promoRating = (RatingBar) findViewById(R.id.promo_rating);
            promoIcon = (ImageView) findViewById(R.id.promo_icon);
            promoTitle = (TextView) findViewById(R.id.promo_title);
            promoDescription = (TextView) findViewById(R.id.promo_description);

            // nextInt(100000) yields 0 to 99999, and % 10 keeps the last digit, so 48213 gives 3.
            randomIndex = new Random().nextInt(100000) % 10;


            // The offline layout is shown only when all four lists are empty; if any one has
            // entries, the else branch reads randomIndex from bannerList, iconnameList and
            // appnameList.
            if ((StartActivity.iconnameList.isEmpty()) && (StartActivity.applinkList.isEmpty()) && (StartActivity.bannerList.isEmpty()) && (StartActivity.appnameList.isEmpty())) {
                promoLayout.setVisibility(View.GONE);
                offlineLayout.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.with(MainActivity.this).load(StartActivity.bannerList.get(randomIndex)).into(promoImage);
                ImageLoader.with(MainActivity.this).load(StartActivity.iconnameList.get(randomIndex)).into(promoIcon);
                promoDescription.setText(StartActivity.appnameList.get(randomIndex));
                // The rating is fixed at 4.0 rather than taken from the lists.
                promoRating.setRating(4.0f);

                // Only the title opens the link; OpenLinkListener receives this activity, whose
                // public fields include randomIndex.
                promoTitle.setOnClickListener(new OpenLinkListener(this));

            }
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            promoLayout.setVisibility(View.GONE);
        }



        rateView=(ImageView)findViewById(R.id.rate_btn);
        moreAppsView=(ImageView)findViewById(R.id.more_btn);
        startView=(ImageView)findViewById(R.id.start_btn);
        playStoreView=(ImageView)findViewById(R.id.play_btn);
        shareView=(ImageView)findViewById(R.id.share_btn);

        rateView.setOnClickListener(this);
        moreAppsView.setOnClickListener(this);
        startView.setOnClickListener(this);
        playStoreView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.titletext);

        // The font is loaded from the asset zxc.otf, and createFromAsset throws a RuntimeException
        // if that asset is missing.
        Typeface tf = Typeface.createFromAsset(getAssets(), "zxc.otf");
        titleText.setTypeface(tf);

        adLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);

        // Connectivity is checked again here; when online, this hides offlineLayout even if the
        // promo check above showed it for empty lists.
        if(isNetworkAvailable()) {
            offlineLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);

            // The placement id comes from the native_add string resource; the ad is bound later in
            // bindNativeAd, not here.
            nativeAd = new NativeAd(this, getString(R.string.native_add));

            NativeAdListener nativeAdListener = new NativeAdCallback(MainActivity.this);

            nativeAd.setAdListener(nativeAdListener);

            nativeAd.loadAd();

        }
        else{
            offlineLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }

    }





    @Override
    public void onClick(View v) {
        // One handler serves all five buttons and dispatches on the clicked view's id; ids not
        // listed fall through to default and do nothing.
        switch (v.getId()) {

            case R.id.rate_btn:

                // Without a connection, only a toast is shown.
                if (isNetworkAvailable()) {
                    openRatePage();
                } else {
                    Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.more_btn:
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                startActivity(intent);
                break;

            case R.id.start_btn:

                // Storage read permission is checked at runtime from API 23; below that it was
                // granted at install, so FirstActivity opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {/*Send permission request for Android 6.0 and higher versions*/
                        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Uses request code 3; this click only sends the request and does not
                            // open FirstActivity.
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                        }
                    } else {
                        openFirstActivity();
                    }
                } else {
                    openFirstActivity();
                }
                break;
            case R.id.play_btn:
                Uri uri = Uri.parse(AppConstants.playStoreUrl);
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(playStoreIntent);
                }catch(ActivityNotFoundException e){
                    // ActivityNotFoundException means that no installed app handles this URI.
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.share_btn:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.share);
                // insertImage writes the share drawable into the device image store on each press
                // and returns its content URI string, or null on failure.
                String path = MediaStore.Images.Media.insertImage(this.getContentResolver(),
                        bitmap,null,null);
                if (path == null) {
                    Toast.makeText(this, "Image can't be shared", Toast.LENGTH_LONG).show();
                    break;
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            default:
                break;
        }

    }

    /*Start app when you satisfied with all permission*/
    public void openFirstActivity() {
        // FirstActivity is started before the ad is shown; without a loaded ad, only the
        // navigation happens.
        startActivity(new Intent(this, FirstActivity.class));
        if (interstitial != null && interstitial.isLoaded()) {

            interstitial.delegate.show();
        }
    }

    /**
     * Requires activity.interstitial to be set, then loads through its delegate with a freshly
     * built request.
     */
    public static void loadInterstitial(MainActivity activity) {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        activity.interstitial.delegate.loadAd(adRequest.request);
    }


    public final void bindNativeAd(NativeAd nativeAd) {
        // Detaches any views registered by an earlier bind before the new ones are registered
        // below.
        nativeAd.unregisterView();

        adLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without attaching and then added, so each call adds one more ad view to
        // adLayout.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adLayout, false);
        adLayout.addView(adContainer);

        // Looked up from the whole window, which now contains the inflated layout; removeAllViews
        // keeps a single options view across repeated binds.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onBackPressed() {


        String cached = prefs.getString("exit_json");
        // Either a non-empty cached exit list or a connection is enough to open BackActivity,
        // which then loads or fetches that list; finish() removes this screen from the back stack.
        if (!TextUtils.isEmpty(cached) || isNetworkAvailable()) {
            Intent intent=new Intent(MainActivity.this,BackActivity.class);
            startActivity(intent);
            finish();
        }
        else {
            if (exitPressed) {
                super.onBackPressed();
            } else {
                exitPressed = true;
                Toast.makeText(MainActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // ResetFlagTask is posted with this activity after 2000 ms, on a Handler bound to
                // the calling thread's looper.
                new Handler().postDelayed(new ResetFlagTask(this), 2000);
            }
        }


    }

    /**
     * Static entry point that lets code holding this activity bind a loaded ad through
     * bindNativeAd.
     */
    public static void showNativeAd(MainActivity activity, NativeAd nativeAd) {
        activity.bindNativeAd(nativeAd);
    }



    @Override
    public void onResume() {
        super.onResume();

    }



    public void openRatePage() {
        // Builds a market-scheme details URI with this app's package name as the id, which opens
        // the app's store page.
        Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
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

}
