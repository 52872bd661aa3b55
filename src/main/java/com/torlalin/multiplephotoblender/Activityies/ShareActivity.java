/*
 * Final screen: shows the edited bitmap from AppConstants over a blurred, shrunken copy of itself
 * and lets the user share the saved image file. onCreate blurs the background with RenderScript,
 * loads a native ad only when a network is active (otherwise it shows the banner container), and
 * starts an interstitial load behind a loading overlay that is hidden after five seconds.
 * showNativeAd is a static hook that lets outside listener classes fill the ad layout through
 * populateNativeAd. onClick handles the home button and four share buttons, each sending
 * AppConstants.savedImagePath as a FileProvider Uri, so editedBitmap and savedImagePath must both
 * be set before this activity starts.
 */
package com.torlalin.multiplephotoblender.Activityies;

import app.listeners.ShareBackClick;
import app.listeners.ShareHideRunnable;
import app.listeners.ShareInterstitialListener;
import app.listeners.ShareNativeAdListener;

import config.AppConstants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.torlalin.multiplephotoblender.R;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    public ImageView previewImage, facebookButton, instagramButton, whatsappButton,
            shareButton, backButton, homeButton;
    public LinearLayout blurBackground, adContainer, nativeAdView;
    public String logTag = "ShareActivity";

    public RelativeLayout loadingLayout;

    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_share);

        blurBackground = (LinearLayout) findViewById(R.id.blur_holder);

        previewImage = (ImageView) findViewById(R.id.chosen_photo_view);
        // editedBitmap must not be null; it is shown here and also scaled for the background
        // below.
        previewImage.setImageBitmap(AppConstants.editedBitmap);

        homeButton = (ImageView) findViewById(R.id.home_button);

        homeButton.setOnClickListener(ShareActivity.this);

        whatsappButton = (ImageView) findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(this);
        instagramButton = (ImageView) findViewById(R.id.instagram);
        instagramButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.facebook);
        facebookButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share_ic);
        shareButton.setOnClickListener(this);

        adContainer = (LinearLayout) findViewById(R.id.bannerContainer);

        Bitmap originalBit = AppConstants.editedBitmap;

        // Shrinking to 40% before blurring reduces the work, and stretching the result back up as
        // a background widens the blur. Example: 1000x800 becomes 400x320 after rounding.
        originalBit = Bitmap.createScaledBitmap(originalBit,
                Math.round(originalBit.getWidth() * 0.4f),
                Math.round(originalBit.getHeight() * 0.4f),
                false);
        // Creates a second bitmap of the same size to act as the blur output allocation.
        Bitmap blurBit = Bitmap.createBitmap(originalBit);

        RenderScript rs = RenderScript.create(this);

        // U8_4 matches 4-byte-per-pixel bitmaps. ScriptIntrinsicBlur accepts radii above 0 and up
        // to 25, and 7.5 lies in that range.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, originalBit);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurBit);
        theIntrinsic.setRadius(7.5f);

        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);

        // Copies the blurred pixels back into the bitmap, then releases the native RenderScript
        // objects, which are not needed after this single pass.
        tmpOut.copyTo(blurBit);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        blurBackground.setBackgroundDrawable(new BitmapDrawable(getResources(),
                blurBit));

        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // With no active network, the native ad is skipped: its layout is hidden and the banner
        // container is shown instead.
        if (isNetworkAvailable()) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.FbNative2_id));
            nativeAd.setAdListener(new ShareNativeAdListener(this));
            nativeAd.loadAd();
        } else {
            adContainer.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);
        }

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ShareBackClick(this));



        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        adContainer = (LinearLayout) findViewById(R.id.bannerContainer);

        // The overlay covers the screen until ShareHideRunnable runs 5000 ms later on the main
        // thread's Handler.
        loadingLayout.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new ShareHideRunnable(this), 5000);


        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new ShareInterstitialListener(this));
        interstitialAd.loadAd();
    }

    public static void showNativeAd(ShareActivity shareActivity, NativeAd nativeAd) {
        shareActivity.populateNativeAd(nativeAd);
    }

    /**
     * unregisterView clears any earlier binding before the ad is bound again. Every call inflates
     * and adds another ad view to the container.
     */
    public final void populateNativeAd(NativeAd nativeAd) {

        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(ShareActivity.this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_laytout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // This lookup searches the whole activity, which now includes the view just added, so it
        // finds the choices container inside that view.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // The container is cleared first so only one AdOptionsView is ever present, placed at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // This intent is built on every click, including home. getUriForFile throws
        // IllegalArgumentException unless savedImagePath lies under a path the provider exposes.
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("image/*");
        shareintent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage
                + " Created By : " + AppConstants.appName);
        shareintent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "com.torlalin.multiplephotoblender.provider", new File(
                        AppConstants.savedImagePath)));


        Intent chooser = null;
        switch (view.getId()) {
            case R.id.home_button:
                Intent homeIntent = new Intent(ShareActivity.this,
                        FirstActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the whole back stack before
                // FirstActivity starts, and the "ToHome" extra tells FirstActivity how it was
                // reached.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.putExtra("ToHome", true);
                startActivity(homeIntent);
                break;
            case R.id.share_ic:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT,
                        AppConstants.shareMessage + " Create By : "
                                + AppConstants.appName);
                intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, "com.torlalin.multiplephotoblender.provider", new File(
                                AppConstants.savedImagePath)));
                // The generic share button shows a system chooser listing every app that accepts
                // the image.
                chooser = Intent.createChooser(intent,
                        "Share Image using");
                startActivity(chooser);
                break;
            case R.id.facebook:
                try {

                    // Setting a package limits the intent to that one app. startActivity throws
                    // ActivityNotFoundException when it isn't installed, and the catch turns that
                    // into a toast.
                    shareintent.setPackage("com.facebook.katana");
                    startActivity(shareintent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this,
                            "Facebook doesn't installed", Toast.LENGTH_LONG)
                            .show();
                    break;
                }
            case R.id.instagram:
                try {

                    shareintent.setPackage("com.instagram.android");
                    startActivity(shareintent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this,
                            "Instagram doesn't installed", Toast.LENGTH_LONG)
                            .show();
                    break;
                }
            case R.id.whatsapp:
                try {

                    shareintent.setPackage("com.whatsapp");
                    startActivity(shareintent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this,
                            "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    break;
                }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo returns null
     * then; a network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null) && info.isConnectedOrConnecting();
    }
}
