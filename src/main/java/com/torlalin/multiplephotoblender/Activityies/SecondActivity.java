/*
 * Lets the user choose a frame image from a horizontal list, then pick and crop a photo that is
 * laid over it as a soft-edged, semi-transparent layer. onCreate builds the frame list, connects
 * the seek bars and buttons to listener objects, and starts two interstitial ad loads while a
 * loading overlay stays up for five seconds. A picked photo comes back through onActivityResult:
 * request 1 forwards the chosen Uri to CropActivity, and request 5 decodes the cropped file and
 * passes it to addBlurLayer. addBlurLayer and setImageFromResource both fit bitmaps with
 * scaleToScreen, and blurBitmap makes the soft-edged copy. Many views and bitmaps are static so
 * outside listener classes can reach them; BlurSeekListener depends on addBlurLayer having already
 * set baseBitmap and blurPreview.
 */
package com.torlalin.multiplephotoblender.Activityies;

import ads.AdManager;
import ads.AdRequest;

import app.listeners.AdCallbackListener;
import app.listeners.AlphaSeekBarListener;
import app.listeners.BackButtonListener;
import app.listeners.ClearAndPickImageListener;
import app.listeners.ClearImageListener;
import app.listeners.HideLoadingRunnable;
import app.listeners.InterstitialAdLoadListener;
import app.listeners.ItemSelectListener;
import app.listeners.ResetDialogListener;
import app.listeners.SecondToEditClick;
import app.listeners.TogglePanelListener;
import app.listeners.ToggleSecondPanelListener;

import photo.gallery.ResourceImageAdapter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.InterstitialAd;
import com.torlalin.multiplephotoblender.R;
import com.torlalin.multiplephotoblender.Views.HorizontalListView;
import com.torlalin.multiplephotoblender.cropImage.CropActivity;

import touch.BlendTouchListener;
import models.FrameItem;
import util.FrameCatalog;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class SecondActivity extends BaseActivity {

    /**
     * Within this class it is first assigned in addBlurLayer, where it ends up pointing at the
     * blurred top layer that BlurSeekListener redraws.
     */
    public static ImageView blurPreview;
    public RelativeLayout layerContainer, blendContainer, photoContainer,
            bottomBar, loadingLayout;
    public static RelativeLayout overlayLayout;
    public static SeekBar blurSeekBar, opacitySeekBar;
    public ImageView mainImage, helpButton;
    public static ImageView saveButton, doneButton, resetButton, shapeButton, previewButton;
    public static ImageView toggleButton;
    public SeekBar.OnSeekBarChangeListener blurSeekListener;
    public ArrayList<FrameItem> frameItems;
    public HorizontalListView frameList;
    public Bitmap pickedBitmap;
    public int selectedResId;
    public Bitmap selectedBitmap;
    public AdManager adManager;
    public InterstitialAd interstitialAd;
    public LinearLayout toolbar;
    /**
     * Current blur radius and edge inset in pixels. It starts at 150 to match the initial seek bar
     * position, and addBlurLayer and BlurSeekListener overwrite it.
     */
    public int blurRadius = 150;
    /**
     * baseBitmap holds the screen-fitted photo from addBlurLayer, which the seek listener blurs
     * again on every change; cachedBitmap is not assigned in this class.
     */
    public static Bitmap cachedBitmap, baseBitmap;
    static public RelativeLayout seekPanel;
    public static FrameLayout adFrame;


    /**
     * Shows the ad only when a manager exists and reports a loaded ad, so an early call does
     * nothing.
     */
    public static void showInterstitial(SecondActivity secondActivity) {
        if (secondActivity.adManager != null && secondActivity.adManager.isLoaded()) {
            secondActivity.adManager.delegate.show();
        }
    }

    /**
     * Requests a new ad through the same delegate that onCreate uses. adManager must already
     * exist, or this throws NullPointerException.
     */
    public static void loadInterstitial(SecondActivity secondActivity) {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        secondActivity.adManager.delegate.loadAd(adRequest.request);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_second);

        adManager = new AdManager(this);
        adManager.setAdUnitId(getString(R.string.admob_interstitial_id));

        // The listener is set before loadAd so that callbacks for this first request reach
        // AdCallbackListener.
        adManager.setListener(new AdCallbackListener(this));

        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adManager.delegate.loadAd(adRequest.request);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);

        // Handler() with no Looper binds to the current thread, which is the main thread in
        // onCreate, so HideLoadingRunnable runs on the UI thread after 5000 ms.
        new Handler().postDelayed(new HideLoadingRunnable(this), 5000);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdLoadListener(this));
        interstitialAd.loadAd();

        // Each entry pairs two drawable resource ids, and the adapter shows them in insertion
        // order. The second id of the first pair is also the image shown in mainImage at start.
        frameItems = new ArrayList<>();
        // frames shown in the horizontal list
        FrameCatalog.addFrame(2131230871, 2131230838, frameItems);
        FrameCatalog.addFrame(2131230882, 2131230849, frameItems);
        FrameCatalog.addFrame(2131230893, 2131230860, frameItems);
        FrameCatalog.addFrame(2131230898, 2131230865, frameItems);
        FrameCatalog.addFrame(2131230899, 2131230866, frameItems);
        FrameCatalog.addFrame(2131230900, 2131230867, frameItems);
        FrameCatalog.addFrame(2131230901, 2131230868, frameItems);
        FrameCatalog.addFrame(2131230902, 2131230869, frameItems);
        FrameCatalog.addFrame(2131230903, 2131230870, frameItems);


        FrameCatalog.addFrame(2131230872, 2131230839, frameItems);
        FrameCatalog.addFrame(2131230873, 2131230840, frameItems);
        FrameCatalog.addFrame(2131230874, 2131230841, frameItems);
        FrameCatalog.addFrame(2131230875, 2131230842, frameItems);
        FrameCatalog.addFrame(2131230876, 2131230843, frameItems);
        FrameCatalog.addFrame(2131230877, 2131230844, frameItems);
        FrameCatalog.addFrame(2131230878, 2131230845, frameItems);
        FrameCatalog.addFrame(2131230879, 2131230846, frameItems);
        FrameCatalog.addFrame(2131230880, 2131230847, frameItems);
        FrameCatalog.addFrame(2131230881, 2131230848, frameItems);
        FrameCatalog.addFrame(2131230883, 2131230850, frameItems);
        FrameCatalog.addFrame(2131230884, 2131230851, frameItems);
        FrameCatalog.addFrame(2131230885, 2131230852, frameItems);
        FrameCatalog.addFrame(2131230886, 2131230853, frameItems);
        FrameCatalog.addFrame(2131230887, 2131230854, frameItems);
        FrameCatalog.addFrame(2131230888, 2131230855, frameItems);
        FrameCatalog.addFrame(2131230889, 2131230856, frameItems);
        FrameCatalog.addFrame(2131230890, 2131230857, frameItems);
        FrameCatalog.addFrame(2131230891, 2131230858, frameItems);
        FrameCatalog.addFrame(2131230892, 2131230859, frameItems);
        FrameCatalog.addFrame(2131230894, 2131230861, frameItems);
        FrameCatalog.addFrame(2131230895, 2131230862, frameItems);
        FrameCatalog.addFrame(2131230896, 2131230863, frameItems);
        frameItems.add(new FrameItem(2131230897, 2131230864));

        mainImage = (ImageView) findViewById(R.id.main_photo_view);
        mainImage.setImageResource(2131230838);

        adFrame = (FrameLayout) findViewById(R.id.ad_frame_layout);
        // FIT_XY stretches the image to the view bounds and ignores its aspect ratio.
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        frameList = (HorizontalListView) findViewById(R.id.frames_list1);
        frameList.setAdapter(new ResourceImageAdapter(this, frameItems));
        frameList.setOnItemClickListener(new ItemSelectListener(this));

        saveButton = (ImageView) findViewById(R.id.saveBtn);
        doneButton = (ImageView) findViewById(R.id.done_seek_btn);

        resetButton = (ImageView) findViewById(R.id.reset_btn);
        shapeButton = (ImageView) findViewById(R.id.shape_btn);

        toggleButton = (ImageView) findViewById(R.id.toggle_btn);
        previewButton = (ImageView) findViewById(R.id.preview_btn);

        bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
        toolbar = (LinearLayout) findViewById(R.id.toolbar_layout);
        toolbar.setVisibility(View.VISIBLE);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacity_seek_bar);
        // 0–255 is the alpha range that setImageAlpha accepts. The start value of 125 matches the
        // alpha that addBlurLayer gives the blurred layer.
        opacitySeekBar.setMax(255);
        opacitySeekBar.setProgress(125);
        blurSeekBar = (SeekBar) findViewById(R.id.blur_seek_bar);
        // This range only applies until a photo is added; addBlurLayer then resets the max and
        // progress to suit the photo's size.
        blurSeekBar.setMax(300);
        blurSeekBar.setProgress(blurRadius);
        // A listener instance is kept in this field so addBlurLayer can detach the seek bar's
        // listener and attach this one again.
        blurSeekListener = new BlurSeekListener();
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());

        photoContainer = (RelativeLayout) findViewById(R.id.container_pick_photo);

        blendContainer = (RelativeLayout) findViewById(R.id.container_blend);
        overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
        seekPanel = (RelativeLayout) findViewById(R.id.seek_panel);

        saveButton.setOnClickListener(new ClearAndPickImageListener(this));
        resetButton.setOnClickListener(new TogglePanelListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        toggleButton.setOnClickListener(new ClearImageListener(this));
        previewButton.setOnClickListener(new ResetDialogListener(this));
        doneButton.setOnClickListener(new ToggleSecondPanelListener(this));
        shapeButton.setOnClickListener(new SecondToEditClick(this));

        helpButton = (ImageView) findViewById(R.id.help_button);
        helpButton.setOnClickListener(new BackButtonListener(this));
    }

    /**
     * On each progress change, blurs baseBitmap again at that radius, shows the result, and
     * records the value in blurRadius and in the preview's content description. Each change
     * allocates a new full-size bitmap.
     */
    class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // A progress of 0 is turned into 1 because BlurMaskFilter requires a radius greater
            // than zero.
            if (progress == 0) {
                blurPreview.setImageBitmap(blurBitmap(baseBitmap, 1));
                blurPreview.setContentDescription("1");
                blurRadius = 1;
            } else {
                blurPreview.setImageBitmap(blurBitmap(baseBitmap, progress));
                blurPreview.setContentDescription("" + progress);
                blurRadius = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Draws a rectangle inset by mr pixels on every side onto a blank bitmap of the same size and
     * config. The paint has a blur mask of radius mr, so the rectangle's edges fade to
     * transparent. Example: for a 600x400 input with mr 66, the rectangle runs from (66,66) to
     * (534,334) and fades out over roughly 66 px around it.
     */
    public Bitmap blurBitmap(Bitmap bcg, int mr) {
        try {
            Path roundRectPath;
            Bitmap fgr = Bitmap.createBitmap(bcg.getWidth(), bcg.getHeight(), bcg.getConfig());
            Canvas canvas = new Canvas(fgr);
            Paint p = new Paint();
            p.setAntiAlias(true);

            float cornerSize = mr;
            p.setMaskFilter(new BlurMaskFilter(cornerSize, BlurMaskFilter.Blur.NORMAL));

            roundRectPath = new Path();
            roundRectPath.moveTo(cornerSize, cornerSize);
            roundRectPath.lineTo(canvas.getWidth() - mr, cornerSize);
            roundRectPath.lineTo(canvas.getWidth() - mr, canvas.getHeight() - mr);
            roundRectPath.lineTo(cornerSize, canvas.getHeight() - mr);
            roundRectPath.lineTo(cornerSize, cornerSize);
            roundRectPath.close();
            canvas.drawPath(roundRectPath, p);
            // SRC_IN multiplies the source bitmap by the alpha already drawn, so photo pixels
            // survive only inside the soft rectangle and fade where it fades.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bcg, 0, 0, p);

            return fgr;
        } catch (Exception e) {
            e.printStackTrace();
            return bcg;
        }
    }

    /**
     * Removes the MediaStore image rows whose DATA column equals the file's path. Exceptions are
     * printed and swallowed, so the caller never learns of a failure.
     */
    public void deleteMediaFile(File f) {
        try {
            ContentResolver contentResolver = getContentResolver();
            contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{f.getPath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the resource, fits it to the screen and shows it. photoContainer is then resized to
     * exactly the fitted bitmap, so its bounds match the image pixels.
     */
    public void setImageFromResource(int i) {
        selectedBitmap = BitmapFactory.decodeResource(this.getResources(), i);
        selectedBitmap = scaleToScreen(selectedBitmap);
        this.mainImage.setImageBitmap(this.selectedBitmap);
        this.photoContainer.setLayoutParams(new RelativeLayout.LayoutParams(selectedBitmap.getWidth(), selectedBitmap.getHeight()));
        this.photoContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    public void addBlurLayer(Bitmap original) {
        original = scaleToScreen(original);
        // Kept in the static field so BlurSeekListener can blur this same fitted bitmap again.
        baseBitmap = original;

        layerContainer = new RelativeLayout(this.getApplicationContext());
        int width = original.getWidth();
        int height = original.getHeight();
        blurPreview = new ImageView(this.getApplicationContext());
        blurPreview.setImageBitmap(original);
        // INVISIBLE still takes part in layout, so this unblurred copy sizes the container to the
        // photo without being drawn.
        blurPreview.setVisibility(View.INVISIBLE);
        layerContainer.addView(blurPreview);

        // The static field is reassigned to a second ImageView, so from here on it refers to the
        // blurred layer that the seek listener updates.
        blurPreview = new ImageView(this.getApplicationContext());
        // The listener is removed while max and progress change, so setProgress does not trigger
        // an extra blur.
        blurSeekBar.setOnSeekBarChangeListener(null);


        // The max is one third of the shorter side, and the start value is half of that. Example:
        // a fitted 1080x720 photo gives max 240 and a progress and radius of 120.
        if (height < width) {
            blurSeekBar.setMax(height / 3);
            blurSeekBar.setProgress((height / 3) / 2);
            blurRadius = (height / 3) / 2;
        } else {
            blurSeekBar.setMax(width / 3);
            blurSeekBar.setProgress((width / 3) / 2);
            blurRadius = (width / 3) / 2;
        }

        Bitmap orignalAlphaImage = blurBitmap(original, blurRadius);
        blurPreview.setImageBitmap(orignalAlphaImage);
        // 125 matches the opacity seek bar's starting value.
        blurPreview.setImageAlpha(125);
        layerContainer.addView(blurPreview);
        blurSeekBar.setOnSeekBarChangeListener(this.blurSeekListener);
        layerContainer.setOnTouchListener(new BlendTouchListener());

        // Each call adds another container, so repeated picks stack layers over the frame.
        this.blendContainer.addView(layerContainer);
    }

    /**
     * Preserves the aspect ratio while fitting into the screen width times (screen height minus
     * bottomBar height). bottomBar reports 0 height before it is laid out. Small images are scaled
     * up as well as large ones scaled down.
     */
    public Bitmap scaleToScreen(Bitmap bitmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels - this.bottomBar
                .getHeight();
        float bitmapW = bitmap.getWidth();
        float bitmapH = bitmap.getHeight();
        float bitmapWFactor = bitmapW / bitmapH;
        float bitmapHFactor = bitmapH / bitmapW;
        // fit to the screen width unless a tall image fits inside the screen height
        if (bitmapW > screenWidth || !(bitmapH > screenHeight) && (bitmapWFactor > 0.75f || !(bitmapHFactor > 1.5f))) {
            bitmapW = screenWidth;
            bitmapH = bitmapW * bitmapHFactor;
        } else {
            bitmapH = screenHeight;
            bitmapW = bitmapH * bitmapWFactor;
        }
        // A filter value of false gives nearest-neighbour scaling, which is faster but blockier.
        return Bitmap.createScaledBitmap(bitmap, (int) bitmapW, (int) bitmapH, false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick or crop leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            String resultPath;
            switch (requestCode) {
                case 1:
                    // Request 1 must carry a content Uri in data; it is passed to CropActivity as
                    // the "uri" string extra and comes back under request code 5.
                    Uri resultUri = data.getData();

                    Intent intent1 = new Intent(this, CropActivity.class);
                    intent1.putExtra("uri", resultUri.toString());
                    startActivityForResult(intent1, 5);
                    break;
                case 5:
                    resultPath = data.getExtras().getString("path");
                    // decodeFile returns null when the file can't be decoded, and addBlurLayer
                    // needs a non-null bitmap.
                    pickedBitmap = BitmapFactory.decodeFile(resultPath, new BitmapFactory.Options());
                    addBlurLayer(pickedBitmap);
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
