/*
 * Loads one picked image from a content URI passed in the launching intent, shows it in a touch
 * view, and offers two preset pickers, mirror styles and 3D layouts, that take turns on one
 * horizontal RecyclerView. onCreate binds the views, starts an ad load, fills the mirror list
 * first and attaches tab, touch, save and share listeners. Those listeners are separate classes
 * that receive the activity and work through its public fields. The two adapters mark the chosen
 * entry by comparing each row position with selectedMirror or selectedLayout, strings holding a
 * position index or empty for none. captureMirrorBitmap renders the canvas layout to a new bitmap,
 * and openEditor moves on to MainEditActivity.
 */
package com.torlalin.multiplephotoblender.Activityies;

import ads.AdManager;
import ads.AdRequest;

import app.listeners.MirrorItemClickListener;
import app.listeners.MirrorLayoutClickListener;
import app.listeners.MirrorSwapCallback;
import app.listeners.MirrorTileSwapCallback;
import app.listeners.MirrorAdCallback;
import listeners.MirrorSaveClickListener;
import listeners.MirrorShareClickListener;
import listeners.MirrorTabOneClickListener;
import listeners.MirrorTabTwoClickListener;
import listeners.MirrorFirstTouchListener;
import listeners.MirrorSecondTouchListener;
import listeners.MirrorThirdTouchListener;
import listeners.MirrorFourthTouchListener;
import listeners.MirrorPreviewTouchListener;

import config.AppConstants;

import util.FrameCatalog;

import models.Mirror3DItem;
import models.MirrorItem;

import base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.multiplephotoblender.R;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

import java.io.IOException;
import java.util.ArrayList;

public class MirrorActivity extends BaseActivity {

    /**
     * Decoded in onCreate from imagePath and shown in sourceView; it stays null if decoding
     * failed, but the activity then finishes.
     */
    public Bitmap sourceBitmap;
    public TouchImageView1 sourceView;
    public TouchImageView1 swapView;
    /**
     * Filled from tileIds in the same order, so tileViews[i] is the view for tileIds[i] and is
     * given index i by its MirrorTileSwapCallback.
     */
    public TouchImageView1[] tileViews = new TouchImageView1[4];
    public String imagePath;
    public RelativeLayout canvasLayout;
    public ImageView previewImage;
    public LinearLayout mirrorPanel;
    public RecyclerView recyclerView;
    public ImageView saveButton;
    public ImageView shareButton;
    public LinearLayoutManager layoutManager;
    public MirrorAdapter mirrorAdapter;
    /**
     * The adapter holds this same list, so initMirrorItems clearing and refilling it changes what
     * the adapter shows.
     */
    public ArrayList<MirrorItem> mirrorItems = new ArrayList<>();
    public int selectedTile = 0;
    /**
     * Static, so one value is shared by every instance and outlives the activity; nothing in this
     * class assigns it.
     */
    public static Bitmap cachedBitmap;
    public TextView mirrorTabText;
    public TextView layoutTabText;
    public TouchImageView1 mirrorViewOne;
    public TouchImageView1 mirrorViewTwo;
    public TouchImageView1 mirrorViewThree;
    public TouchImageView1 mirrorViewFour;
    public LinearLayout mirrorTabLayout;
    public LinearLayout layoutTabLayout;
    public MirrorLayoutHolder layoutAdapter;
    /**
     * Resource ids for the four tile views; the array length must stay equal to tileViews.length,
     * because onCreate indexes both with the same counter.
     */
    public int[] tileIds = {2131296445, 2131296446, 2131296447, 2131296448};
    /**
     * Empty means no mirror preset is chosen; otherwise it must hold a decimal row index, because
     * onBindViewHolder runs Integer.parseInt on it and any other text throws during binding.
     */
    public String selectedMirror = "";
    /**
     * Same rule as selectedMirror, applied to rows of the layout list.
     */
    public String selectedLayout = "";
    public int tabMode = 0;
    public ArrayList<Mirror3DItem> layoutItems = new ArrayList<>();
    public int lastIndex = 0;
    /**
     * Set to 0 in onCreate while the mirror tab is the visible one.
     */
    public int tabIndex = 0;
    public int mirrorMode = 0;
    public int shapeMode = 0;
    public int layoutType = 0;
    public LinearLayout secondaryLayout;
    public LinearLayout layoutContainer;
    public AdManager adManager;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * Clears before adding so repeated calls never duplicate rows, then installs a fresh adapter,
     * which replaces whichever adapter the shared RecyclerView held. Each label number and the
     * fourth constructor argument equal the row position, 0 to 16; that position is what
     * selectedMirror is compared with.
     */
    public void initMirrorItems() {
        this.mirrorItems.clear();
        this.mirrorItems.add(new MirrorItem("M-0", 2, 0, 0, getResources().getDrawable(R.drawable.mirror_sample_0_image)));
        this.mirrorItems.add(new MirrorItem("M-1", 2, 0, 1, getResources().getDrawable(R.drawable.mirror_sample_1_image)));
        this.mirrorItems.add(new MirrorItem("M-2", 2, 0, 2, getResources().getDrawable(R.drawable.mirror_sample_3_image)));
        this.mirrorItems.add(new MirrorItem("M-3", 2, 1, 3, getResources().getDrawable(R.drawable.mirror_sample_4_image)));
        this.mirrorItems.add(new MirrorItem("M-4", 2, 1, 4, getResources().getDrawable(R.drawable.mirror_sample_5_image)));
        this.mirrorItems.add(new MirrorItem("M-5", 4, 1, 5, getResources().getDrawable(R.drawable.mirror_sample_6_image)));
        this.mirrorItems.add(new MirrorItem("M-6", 4, 1, 6, getResources().getDrawable(R.drawable.mirror_sample_7_image)));
        this.mirrorItems.add(new MirrorItem("M-7", 4, 1, 7, getResources().getDrawable(R.drawable.mirror_sample_8_image)));
        this.mirrorItems.add(new MirrorItem("M-8", 4, 1, 8, getResources().getDrawable(R.drawable.mirror_sample_9_image)));
        this.mirrorItems.add(new MirrorItem("M-9", 2, 0, 9, getResources().getDrawable(R.drawable.mirror_sample_10_image)));
        this.mirrorItems.add(new MirrorItem("M-10", 2, 1, 10, getResources().getDrawable(R.drawable.mirror_sample_12_image)));
        this.mirrorItems.add(new MirrorItem("M-11", 2, 0, 11, getResources().getDrawable(R.drawable.mirror_sample_13_image)));
        this.mirrorItems.add(new MirrorItem("M-12", 2, 1, 12, getResources().getDrawable(R.drawable.mirror_sample_14_image)));
        this.mirrorItems.add(new MirrorItem("M-13", 4, 1, 13, getResources().getDrawable(R.drawable.mirror_sample_15_image)));
        this.mirrorItems.add(new MirrorItem("M-14", 4, 1, 14, getResources().getDrawable(R.drawable.mirror_sample_17_image)));
        this.mirrorItems.add(new MirrorItem("M-15", 4, 1, 15, getResources().getDrawable(R.drawable.mirror_sample_18_image)));
        this.mirrorItems.add(new MirrorItem("M-16", 4, 1, 16, getResources().getDrawable(R.drawable.mirror_sample_19_image)));
        // The application context is used only to inflate rows here.
        this.mirrorAdapter = new MirrorAdapter(getApplicationContext(), this.mirrorItems);
        this.recyclerView.setAdapter(this.mirrorAdapter);
    }

    /**
     * Rebuilds the 20 layout presets and installs their adapter on the same RecyclerView, hiding
     * the mirror list. The second constructor argument runs 1 to 20, one above the row position
     * that selectedLayout is compared with. The third is 2 for the first sixteen and 4 for the
     * last four, and the fourth rises by one every two rows, 1 to 10.
     */
    public void initLayoutItems() {
        this.layoutItems.clear();
        this.layoutItems.add(new Mirror3DItem("3D-1", 1, 2, 1, getResources().getDrawable(R.drawable.mirror_3d_1_image)));
        this.layoutItems.add(new Mirror3DItem("3D-2", 2, 2, 1, getResources().getDrawable(R.drawable.mirror_3d_2_image)));
        this.layoutItems.add(new Mirror3DItem("3D-3", 3, 2, 2, getResources().getDrawable(R.drawable.mirror_3d_3_image)));
        this.layoutItems.add(new Mirror3DItem("3D-4", 4, 2, 2, getResources().getDrawable(R.drawable.mirror_3d_4_image)));
        this.layoutItems.add(new Mirror3DItem("3D-5", 5, 2, 3, getResources().getDrawable(R.drawable.mirror_3d_5_image)));
        this.layoutItems.add(new Mirror3DItem("3D-6", 6, 2, 3, getResources().getDrawable(R.drawable.mirror_3d_6_image)));
        this.layoutItems.add(new Mirror3DItem("3D-7", 7, 2, 4, getResources().getDrawable(R.drawable.mirror_3d_7_image)));
        this.layoutItems.add(new Mirror3DItem("3D-8", 8, 2, 4, getResources().getDrawable(R.drawable.mirror_3d_8_image)));
        this.layoutItems.add(new Mirror3DItem("3D-9", 9, 2, 5, getResources().getDrawable(R.drawable.mirror_3d_9_image)));
        this.layoutItems.add(new Mirror3DItem("3D-10", 10, 2, 5, getResources().getDrawable(R.drawable.mirror_3d_10_image)));
        this.layoutItems.add(new Mirror3DItem("3D-11", 11, 2, 6, getResources().getDrawable(R.drawable.mirror_3d_11_image)));
        this.layoutItems.add(new Mirror3DItem("3D-12", 12, 2, 6, getResources().getDrawable(R.drawable.mirror_3d_12_image)));
        this.layoutItems.add(new Mirror3DItem("3D-13", 13, 2, 7, getResources().getDrawable(R.drawable.mirror_3d_13_image)));
        this.layoutItems.add(new Mirror3DItem("3D-14", 14, 2, 7, getResources().getDrawable(R.drawable.mirror_3d_14_image)));
        this.layoutItems.add(new Mirror3DItem("3D-15", 15, 2, 8, getResources().getDrawable(R.drawable.mirror_3d_15_image)));
        this.layoutItems.add(new Mirror3DItem("3D-16", 16, 2, 8, getResources().getDrawable(R.drawable.mirror_3d_16_image)));
        this.layoutItems.add(new Mirror3DItem("3D-17", 17, 4, 9, getResources().getDrawable(R.drawable.mirror_3d_17_image)));
        this.layoutItems.add(new Mirror3DItem("3D-18", 18, 4, 9, getResources().getDrawable(R.drawable.mirror_3d_18_image)));
        this.layoutItems.add(new Mirror3DItem("3D-19", 19, 4, 10, getResources().getDrawable(R.drawable.mirror_3d_19_image)));
        this.layoutItems.add(new Mirror3DItem("3D-20", 20, 4, 10, getResources().getDrawable(R.drawable.mirror_3d_20_image)));
        this.layoutAdapter = new MirrorLayoutHolder(getApplicationContext(), this.layoutItems);
        this.recyclerView.setAdapter(this.layoutAdapter);
    }

    /**
     * startActivity only queues the launch, so the flag set just after it is already set when
     * MainEditActivity is created. The ad is shown only when a manager exists and reports a loaded
     * ad; otherwise the editor opens without one.
     */
    public final void openEditor() {
        startActivity(new Intent(getApplicationContext(), MainEditActivity.class));
        AppConstants.openedFromMirror = true;
        if (adManager != null && adManager.isLoaded()) {
            adManager.delegate.show();
        }
    }

    /**
     * Adapter for the 3D layout presets. It keeps a reference to the activity's list rather than a
     * copy, and activity points to the enclosing instance so listeners given this adapter can
     * reach it.
     */
    public class MirrorLayoutHolder extends RecyclerView.Adapter<MirrorLayoutHolder.MirrorLayoutItemHolder> {
        public ArrayList<Mirror3DItem> items;
        public Context context;
        public MirrorActivity activity = MirrorActivity.this;

        public MirrorLayoutHolder(Context context, ArrayList<Mirror3DItem> arrayList) {
            this.items = arrayList;
            this.context = context;
        }

        @NonNull
        @Override
        public MirrorLayoutItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // still passed so the row's layout params are resolved.
            return new MirrorLayoutItemHolder(LayoutInflater.from(this.context).inflate(R.layout.item_frame_catalog, parent, false));
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onBindViewHolder(@NonNull final MirrorLayoutItemHolder holder, final int position) {
            holder.imageView.setImageDrawable(this.items.get(position).drawable);
            holder.titleView.setText(this.items.get(position).label);
            // The empty check comes first so parseInt never sees an empty string. For example,
            // with selectedLayout "3" only the fourth row, 3D-4, shows its check mark, and every
            // other row hides it.
            if (MirrorActivity.this.selectedLayout.equals("") || position != Integer.parseInt(MirrorActivity.this.selectedLayout))
                holder.checkView.setVisibility(View.GONE);
            else
                holder.checkView.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind, replacing the one a recycled row carried
            // for an older position.
            holder.imageView.setOnClickListener(new MirrorLayoutClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Both adapters inflate the same row layout, so the view ids looked up here match those in
         * MirrorItemHolder.
         */
        public class MirrorLayoutItemHolder extends RecyclerView.ViewHolder {
            public ImageView checkView;
            public ImageView imageView;
            public TextView titleView;

            public MirrorLayoutItemHolder(@NonNull View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.ivFilter);
                this.titleView = (TextView) itemView.findViewById(R.id.tvName);
                this.checkView = (ImageView) itemView.findViewById(R.id.ivCheck);
            }
        }
    }

    /**
     * Adapter for the mirror presets, built the same way as MirrorLayoutHolder but tied to
     * selectedMirror and MirrorItemClickListener.
     */
    public class MirrorAdapter extends RecyclerView.Adapter<MirrorAdapter.MirrorItemHolder> {
        public ArrayList<MirrorItem> items;
        public Context context;
        public MirrorActivity activity = MirrorActivity.this;

        public MirrorAdapter(Context context, ArrayList<MirrorItem> arrayList) {
            this.items = arrayList;
            this.context = context;
        }

        @NonNull
        @Override
        public MirrorItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MirrorItemHolder(LayoutInflater.from(this.context).inflate(R.layout.item_frame_catalog, parent, false));
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onBindViewHolder(@NonNull final MirrorItemHolder holder, final int position) {
            holder.imageView.setImageDrawable(this.items.get(position).drawable);
            holder.titleView.setText(this.items.get(position).label);
            // With selectedMirror "0" only the first row, M-0, is checked; an empty value hides
            // every check mark.
            if (MirrorActivity.this.selectedMirror.equals("") || position != Integer.parseInt(MirrorActivity.this.selectedMirror))
                holder.checkView.setVisibility(View.GONE);
            else
                holder.checkView.setVisibility(View.VISIBLE);
            // Rebinding a recycled row swaps in a listener that carries its new position.
            holder.imageView.setOnClickListener(new MirrorItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class MirrorItemHolder extends RecyclerView.ViewHolder {
            public ImageView checkView;
            public ImageView imageView;
            public TextView titleView;

            public MirrorItemHolder(@NonNull View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.ivFilter);
                this.titleView = (TextView) itemView.findViewById(R.id.tvName);
                this.checkView = (ImageView) itemView.findViewById(R.id.ivCheck);
            }
        }
    }


    /**
     * The order matters: adManager is created before requestAd because the static helper reads it
     * from the activity. The layout manager and views are set before initMirrorItems, because that
     * method attaches an adapter to recyclerView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mirror);

        adManager = new AdManager(this);
        // The ad unit id comes from a string resource, and the callback receives the activity so
        // it can reach openEditorFromAd.
        adManager.setAdUnitId(getString(R.string.earning_credits));
        adManager.setListener(new MirrorAdCallback(this));
        requestAd(this);

        this.canvasLayout = (RelativeLayout) findViewById(R.id.rlCenterPart);
        this.previewImage = (ImageView) findViewById(R.id.ivPreview);
        this.mirrorPanel = (LinearLayout) findViewById(R.id.llMirrorFrame);
        this.secondaryLayout = (LinearLayout) findViewById(R.id.llMirrorTiles);
        this.layoutContainer = (LinearLayout) findViewById(R.id.llMirror3DFrame);
        this.mirrorViewOne = (TouchImageView1) findViewById(R.id.ivMirrorOne);
        this.mirrorViewTwo = (TouchImageView1) findViewById(R.id.ivMirrorTwo);
        this.mirrorViewThree = (TouchImageView1) findViewById(R.id.ivMirrorThree);
        this.mirrorViewFour = (TouchImageView1) findViewById(R.id.ivMirrorFour);
        this.mirrorTabText = (TextView) findViewById(R.id.tabOneText);
        this.layoutTabText = (TextView) findViewById(R.id.tabTwoText);
        this.mirrorTabLayout = (LinearLayout) findViewById(R.id.tabLayoutOne);
        this.layoutTabLayout = (LinearLayout) findViewById(R.id.tabLayoutTwo);
        this.sourceView = (TouchImageView1) findViewById(R.id.ivSource);
        this.swapView = (TouchImageView1) findViewById(R.id.ivSwap);
        for (int i = 0; i < this.tileIds.length; i++) {
            this.tileViews[i] = (TouchImageView1) findViewById(this.tileIds[i]);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.rvFilterList);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The mirror tab starts highlighted and the layout tab plain, matching the mirror list
        // that initMirrorItems loads.
        this.mirrorTabText.setBackgroundColor(getResources().getColor(R.color.item_selected));
        this.layoutTabText.setBackgroundColor(getResources().getColor(R.color.white));
        FrameCatalog.setTextColor(this, 2131099715, this.mirrorTabText);
        this.layoutTabText.setTextColor(getResources().getColor(R.color.black));
        initMirrorItems();
        this.mirrorTabText.setOnClickListener(new MirrorTabOneClickListener(this));
        this.layoutTabText.setOnClickListener(new MirrorTabTwoClickListener(this));
        this.tabIndex = 0;
        this.mirrorTabLayout.setVisibility(View.VISIBLE);
        this.layoutTabLayout.setVisibility(View.GONE);
        // The launching intent must carry the image as a URI string under the key "imgList".
        imagePath = getIntent().getExtras().getString("imgList");

        // If decoding fails, a toast is shown and the activity finishes. The return also skips the
        // listener wiring below, though the views, tabs and mirror list were already set up.
        try {
            sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(imagePath));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The swap view starts hidden; only the source view shows the decoded image at first.
        swapView.setVisibility(View.GONE);
        sourceView.setImageBitmap(sourceBitmap);
        this.mirrorViewOne.setOnTouchImageView1Listener(new MirrorFirstTouchListener(this));
        this.mirrorViewTwo.setOnTouchImageView1Listener(new MirrorSecondTouchListener(this));
        this.mirrorViewThree.setOnTouchImageView1Listener(new MirrorThirdTouchListener(this));
        this.mirrorViewFour.setOnTouchImageView1Listener(new MirrorFourthTouchListener(this));
        this.sourceView.setOnTouchImageView1Listener(new MirrorPreviewTouchListener(this));
        this.swapView.setOnTouchImageView1Listener(new MirrorSwapCallback(this));
        // Each tile listener gets its index, so a tile event can tell which of the four views sent
        // it.
        for (int i = 0; i < this.tileViews.length; i++) {
            this.tileViews[i].setOnTouchImageView1Listener(new MirrorTileSwapCallback(this, i));
        }
        this.saveButton = (ImageView) findViewById(R.id.ivSaveMenu);
        this.saveButton.setOnClickListener(new MirrorSaveClickListener(this));
        this.shareButton = (ImageView) findViewById(R.id.ivShareMenu);
        this.shareButton.setOnClickListener(new MirrorShareClickListener(this));
    }


    /**
     * The axis a flip mirrors across, used by flipBitmap.
     */
    public enum FlipDirection {
        VERTICAL, HORIZONTAL
    }


    /**
     * Builds a new bitmap of the same size by scaling one axis by -1 with filtering on. VERTICAL
     * swaps top and bottom, and HORIZONTAL swaps left and right: in a 200x100 image the pixel at
     * x=0 ends at x=199. Because the checks use == rather than a switch, a null direction returns
     * source itself, unchanged.
     */
    public static Bitmap flipBitmap(Bitmap source, FlipDirection flipDirection) {
        Matrix matrix = new Matrix();
        if (flipDirection == FlipDirection.VERTICAL)
            matrix.preScale(1.0F, -1.0F);
        else if (flipDirection == FlipDirection.HORIZONTAL)
            matrix.preScale(-1.0F, 1.0F);
        else
            return source;
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * Builds a new request each time it is called; adManager must already be set, or this throws a
     * NullPointerException.
     */
    public static void requestAd(MirrorActivity activity) {
        activity.adManager.delegate.loadAd(new AdRequest.AdRequestBuilder().build().request);
    }

    /**
     * Renders canvasLayout and all its children into a new ARGB_8888 bitmap at the layout's
     * current size, and the caller owns the result. It must run after layout: a width or height of
     * zero makes Bitmap.createBitmap throw IllegalArgumentException. The transparent fill leaves
     * any area the views do not paint transparent in the result.
     */
    public static Bitmap captureMirrorBitmap(MirrorActivity activity) {
        activity.canvasLayout.setDrawingCacheEnabled(true);
        Bitmap swapBitmap = Bitmap.createBitmap(activity.canvasLayout.getWidth(),
                activity.canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(swapBitmap);
        canvas.setBitmap(swapBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        activity.canvasLayout.draw(new Canvas(swapBitmap));
        return swapBitmap;
    }

    /**
     * Static entry point so outside callback classes can trigger openEditor with only the activity
     * reference.
     */
    public static void openEditorFromAd(MirrorActivity activity) {
        activity.openEditor();
    }

}
