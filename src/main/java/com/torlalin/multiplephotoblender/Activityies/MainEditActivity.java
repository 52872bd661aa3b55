/*
 * Photo editing screen that takes one bitmap from a static field of an earlier screen and lets the
 * user work on it. The user can apply filters, shape masks, adjustment sliders, image stickers and
 * styled text stickers to a preview, and can save a rendered copy as a JPEG. onCreate chooses
 * sourceBitmap first, then binds views through initViews and its own lookups, registers this
 * activity as the click listener for most controls, and fills the filter list. onClick dispatches
 * on the view id: it swaps panels with animateSwapViews, selects an adjustment slider, aligns
 * text, or filters sourceBitmap into previewImage. The text styling listeners and
 * StickerEventListener all act on stickerView's current sticker and keep each sticker's stored
 * font and color indices in step with the picker adapters' highlighted positions. sourceBitmap is
 * the shared, unmodified input that filters, masks, the rounded preview and getBitmap all read.
 */
package com.torlalin.multiplephotoblender.Activityies;

import app.listeners.BlueSeekListener;
import app.listeners.BrightnessSeekListener;
import app.listeners.DialogCancelClick;
import app.listeners.EditBackClick;
import app.listeners.EditCanvasTouchListener;
import app.listeners.EditShareClick;
import app.listeners.EditTouchListener;
import app.listeners.EditorCallbackAdapter;
import app.listeners.GreenSeekListener;
import app.listeners.MediaScanListener;
import app.listeners.RedSeekListener;
import app.listeners.ResetImageClick;
import app.listeners.ShadeSeekListener;
import app.listeners.StickerPickerItemClick;
import app.listeners.StickerTextConfirmClick;

import app.editor.styling.ColorItem;
import app.editor.styling.ColorPickerAdapter;
import app.editor.styling.DrawableItem;
import app.editor.styling.ActivityImageListener;
import app.editor.styling.ImageAdapter;
import app.editor.styling.StyleCatalog;
import app.editor.styling.TextColorAdapter;

import filter.BitmapReceiver;
import filter.FilterCategoryAdapter;
import filter.FilterGroupAdapter;
import filter.FilterGroupData;
import filter.FilterGroupHelper;

import editor.IconGridAdapter;
import editor.StickerEditor;

import imagefilter.FilterCatalog;
import imagefilter.FilterCatalog.FilterList;
import imagefilter.FilterCatalog.FilterType;
import imagefilter.FilterRenderer;
import pickers.FilterRecyclerDecoration;

import config.AppConstants;

import util.FrameCatalog;

import stickers.Sticker;
import stickers.TextSticker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.multiplephotoblender.textdemonew.stickerview.StickerViewText;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements BitmapReceiver, so filter helpers can obtain the context and the unfiltered
 * sourceBitmap through getContext and getBitmap, and can push a result back through showImage.
 */
public class MainEditActivity extends BaseActivity implements
        View.OnClickListener, BitmapReceiver {

    public static StickerEditor activeStickerHelper ;
    public TextView                titleText;
    public FrameLayout             canvasFrame;

    public LinearLayout            mainPanel,  sizePanel,  fontPanel,     opacityPanel,
            flipPanel,  outlinePanel,    fontPanelButton,    alignCenterPanel,    alignLeftPanel,    alignRightPanel,
            outlinePanelButton,     opacityPanelButton,  textStylePanel,       rotatePanel;
    public LinearLayout            toolPanel,overlayPanel,blendPanel,brightnessPanel,contrastPanel,
            warmthPanel,stickerPanel,textPanel,effectPanel,effectOptionsPanel;

    public ImageView               cancelIcon,previewImage,
            panelToggleIcon,touchToolIcon,firstToolIcon,secondToolIcon,
            thirdToolIcon,fourthToolIcon,fifthToolIcon,closeToolIcon,
            shapeIcon,adjustToolIcon,textToolIcon,stickerToolIcon,moreToolsIcon,
            overlayCloseIcon,shapePreview;
    public TextView brightnessLabel,contrastLabel,warmthLabel,blurLabel;

    public SeekBar brightnessSeekBar,contrastSeekBar,warmthSeekBar,blurSeekBar;

    public DisplayMetrics displayMetrics;
    /**
     * sourceBitmap is the original image that every filter and mask starts from; showImage and the
     * filter buttons replace only what previewImage displays, never this field. blendedBitmap is
     * pointed at sourceBitmap by applyMask, and filterOverlayBitmap holds the last decoded mask
     * shape.
     */
    public Bitmap sourceBitmap,blendedBitmap,filterOverlayBitmap;

    public StickerViewText stickerView;
    public ColorPickerAdapter neonColorAdapter,shadowColorAdapter;
    public TextColorAdapter fontColorAdapter;
    public ImageAdapter fontStyleAdapter;
    /**
     * Acts as a cache of the sticker being styled. Every styling path first reassigns it from
     * stickerView.getCurrentSticker(), so it is never relied on to track the selection by itself.
     */
    public TextSticker currentTextSticker;

    /**
     * Centre of the last touched, dragged or zoomed sticker's bounds. It is allocated once in
     * onCreate and then mutated in place by StickerEventListener, so anything holding this
     * reference sees later updates.
     */
    public PointF stickerCenter;


    /**
     * The one StickerEditor currently in edit mode, or null before setActiveSticker is first
     * called; setActiveSticker clears the previous holder's flag before replacing it.
     */
    public StickerEditor currentEditable;

    public RecyclerView filterRecycler ,gridRecycler ;
    public RecyclerView textColorRecycler,neonColorRecycler,shadowColorRecycler,fontStyleRecycler;
    public int selectedResId;
    /**
     * Last value chosen for each adjustment bar. onClick writes these back into the matching
     * SeekBar whenever its label is selected, so all four bars open at 50 until something stores a
     * new level.
     */
    public int brightnessLevel=50,contrastLevel=50,warmthLevel=50,blurLevel=50;
    public FilterRenderer filterProcessor;
    /**
     * The per-instance list of display names. The filter types themselves go to the static
     * FilterList.filters, and onClick reads that static list by fixed position.
     */
    public FilterList filterList ;
    /**
     * Fourteen indicator icons, one per filter button. Each filter case in onClick makes exactly
     * one of them VISIBLE and sets the other thirteen to GONE, which marks the active filter.
     */
    public ImageView filteredImage,firstFilterIcon,secondFilterIcon,thirdFilterIcon,fourthFilterIcon,fifthFilterIcon,sixthFilterIcon,seventhFilterIcon,eighthFilterIcon,ninthFilterIcon,tenthFilterIcon,
            eleventhFilterIcon,twelvethFilterIcon,thirteenthFilterIcon,fourteenthFilterIcon;
    public FilterCategoryAdapter filterGroupAdapter;
    public FilterGroupAdapter filterOptionsAdapter;
    public FilterGroupHelper groupHelper;


    public ArrayList<View> toolViews = new ArrayList<>();
    /**
     * Drawable ids shown in the sticker picker grid, in grid order. A cell is identified by its
     * position, not its value, so an id added twice produces two cells with the same drawable.
     */
    public ArrayList<Integer> iconResourceIds=new ArrayList<Integer>();

    /**
     * Snapshots canvasFrame, with everything drawn inside it, into a new ARGB_8888 bitmap of the
     * frame's current size. The size comes from getWidth and getHeight, so this must run after
     * layout: a frame still at 0 by 0 makes Bitmap.createBitmap throw IllegalArgumentException.
     * Areas the frame does not paint stay fully transparent, which lets trimTransparentBorders
     * crop them away afterwards.
     */
    public static Bitmap loadBitmapFromView(MainEditActivity activity) {
        activity.canvasFrame.setDrawingCacheEnabled(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(activity.canvasFrame.getWidth(), activity.canvasFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        c.setBitmap(returnedBitmap);
        c.drawColor(Color.TRANSPARENT);
        activity.canvasFrame.draw(new Canvas(returnedBitmap));
        return returnedBitmap;
    }


    /**
     * Handles only request code 2000 with result code 1002, and reads the edited text from the
     * "edittext" extra. When the current sticker is not a TextSticker, including when no sticker
     * is selected, the result is ignored and defaultText is left unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (resultCode == 1002) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                    // Also stored in defaultText, so the next text edit dialog opens prefilled
                    // with the text just entered rather than the placeholder.
                    defaultText = data.getStringExtra("edittext");
                    currentTextSticker.text = defaultText;
                    currentTextSticker.updateLayout();
                    stickerView.invalidate();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters in this method: sourceBitmap must be assigned before initViews, which puts
        // it into previewImage. It must also be assigned before FilterRenderer.setImage and the
        // rounded shape preview below, all of which read it.
        setContentView(2131492898);

        // The flag is cleared once it has been read, so the next time this screen opens without it
        // being set again, the bitmap is taken from SecondActivity.cachedBitmap instead of
        // MirrorActivity.cachedBitmap.
        if (AppConstants.openedFromMirror){
            sourceBitmap=MirrorActivity.cachedBitmap;
            AppConstants.openedFromMirror=false;
        }else {
            sourceBitmap=SecondActivity.cachedBitmap;
        }

        initViews();



        titleText = (TextView)findViewById(2131296612);
        mainPanel = findViewById(2131296496);
        sizePanel = findViewById(2131296497);
        fontPanel = findViewById(2131296498);
        opacityPanel = findViewById(2131296504);
        flipPanel = findViewById(2131296494);
        outlinePanel = findViewById(2131296495);
        textColorRecycler = findViewById(2131296596);
        neonColorRecycler = findViewById(2131296597);
        shadowColorRecycler = findViewById(2131296598);
        fontStyleRecycler = findViewById(2131296599);
        stickerView =  findViewById(2131296696);

        firstToolIcon=findViewById(2131296463);
        firstToolIcon.setOnClickListener(this);

        secondToolIcon=findViewById(2131296464);
        secondToolIcon.setOnClickListener(this);

        thirdToolIcon=findViewById(2131296465);
        thirdToolIcon.setOnClickListener(this);

        fourthToolIcon=findViewById(2131296466);
        fourthToolIcon.setOnClickListener(this);

        fifthToolIcon=findViewById(2131296467);
        fifthToolIcon.setOnClickListener(this);

        LinearLayout firstExtraPanel = findViewById(2131296489);
        LinearLayout secondExtraPanel = findViewById(2131296499);
        LinearLayout thirdExtraPanel = findViewById(2131296500);
        LinearLayout fourthExtraPanel = findViewById(2131296503);

        fontPanelButton=findViewById(2131296484);
        fontPanelButton.setOnClickListener(this);

        alignCenterPanel=findViewById(2131296485);
        alignLeftPanel=findViewById(2131296486);
        alignLeftPanel.setOnClickListener(this);

        alignRightPanel=findViewById(2131296487);
        alignRightPanel.setOnClickListener(this);

        alignCenterPanel.setOnClickListener(this);

        outlinePanelButton=findViewById(2131296501);
        outlinePanelButton.setOnClickListener(this);

        opacityPanelButton=findViewById(2131296502);
        opacityPanelButton.setOnClickListener(this);

        rotatePanel=findViewById(2131296505);
        rotatePanel.setOnClickListener(this);


        shapeIcon=findViewById(2131296468);
        shapeIcon.setOnClickListener(this);

        textStylePanel=findViewById(2131296490);
        textStylePanel.setOnClickListener(this);

        displayMetrics=new DisplayMetrics();
        // Fills displayMetrics with the display's size and density once, at creation.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        stickerCenter=new PointF();


        //text styles panel

        ArrayList<DrawableItem> styleResources =StyleCatalog.getStickerResources(getApplicationContext());

        // The font picker's positions are the same indices that applyFontStyle uses into
        // StyleCatalog.fontFileNames, and that StickerEventListener restores through fontIndex.
        // Reordering the style catalog therefore changes which font each stored index means.
        fontStyleAdapter = new ImageAdapter(styleResources, this, new ActivityImageListener(this));
        fontStyleRecycler.setAdapter(fontStyleAdapter);
        fontStyleRecycler.setHasFixedSize(true);
        fontStyleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        //text color panel

        ArrayList<ColorItem> fcolorResources =StyleCatalog.getTextColors();

        // FontPresetSelectListener looks the color up again in StyleCatalog.getTextColors() by
        // position, so the list given to this adapter must have the same order as a fresh call.
        fontColorAdapter = new TextColorAdapter(fcolorResources, this, new FontPresetSelectListener());
        textColorRecycler.setAdapter(fontColorAdapter);
        textColorRecycler.setHasFixedSize(true);
        textColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // shadow color panel

        ArrayList<ColorItem> colorResources =StyleCatalog.getPaletteColors();

        // The shadow and neon pickers both show StyleCatalog.getPaletteColors(). Their listeners
        // call getPaletteColors() again and index it by the clicked position, so each call has to
        // return colors in the same order.
        shadowColorAdapter = new ColorPickerAdapter(colorResources, this, new ShadowColorSelectListener());
        shadowColorRecycler.setAdapter(shadowColorAdapter);
        shadowColorRecycler.setHasFixedSize(true);
        shadowColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //neon color panel

        ArrayList<ColorItem> NEoncolorResources =StyleCatalog.getPaletteColors();

        neonColorAdapter = new ColorPickerAdapter(NEoncolorResources, this, new NeonColorSelectListener());
        neonColorRecycler.setAdapter(neonColorAdapter);
        neonColorRecycler.setHasFixedSize(true);
        neonColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));



        // Touch, drag, zoom and double-tap events on stickers go to StickerEventListener, which
        // keeps the pickers and stickerCenter in step with the sticker the user is touching.
        stickerView.setStickerListener(new StickerEventListener());

        // names go to this list, filter types to the shared static list
        filterList = new FilterList();
        // Names and types are appended in pairs. Counting from the first pair added here, position
        // 17 is CONTRAST and position 32 is HIGHLIGHT_SHADOW. onClick reads FilterList.filters by
        // these fixed positions, so inserting or reordering a pair shifts which filter each button
        // applies.
        filterList.names.add("1977");
        FilterList.filters.add(FilterType.I_1977);
        filterList.names.add("Amaro");
        FilterList.filters.add(FilterType.I_AMARO);
        filterList.names.add("Brannan");
        FilterList.filters.add(FilterType.I_BRANNAN);
        filterList.names.add("Earlybird");
        FilterList.filters.add(FilterType.I_EARLYBIRD);
        filterList.names.add("Hefe");
        FilterList.filters.add(FilterType.I_HEFE);
        filterList.names.add("Hudson");
        FilterList.filters.add(FilterType.I_HUDSON);
        filterList.names.add("Inkwell");
        FilterList.filters.add(FilterType.I_INKWELL);
        filterList.names.add("Lomo");
        FilterList.filters.add(FilterType.I_LOMO);
        filterList.names.add("LordKelvin");
        FilterList.filters.add(FilterType.I_LORDKELVIN);
        filterList.names.add("Nashville");
        FilterList.filters.add(FilterType.I_NASHVILLE);
        filterList.names.add("Rise");
        FilterList.filters.add(FilterType.I_RISE);
        filterList.names.add("Sierra");
        FilterList.filters.add(FilterType.I_SIERRA);
        filterList.names.add("sutro");
        FilterList.filters.add(FilterType.I_SUTRO);
        filterList.names.add("Toaster");
        FilterList.filters.add(FilterType.I_TOASTER);
        filterList.names.add("Valencia");
        FilterList.filters.add(FilterType.I_VALENCIA);
        filterList.names.add("Walden");
        FilterList.filters.add(FilterType.I_WALDEN);
        filterList.names.add("Xproll");
        FilterList.filters.add(FilterType.I_XPROII);
        filterList.names.add("Contrast");
        FilterList.filters.add(FilterType.CONTRAST);
        filterList.names.add("Brightness");
        FilterList.filters.add(FilterType.BRIGHTNESS);
        filterList.names.add("Sepia");
        FilterList.filters.add(FilterType.SEPIA);
        filterList.names.add("Vignette");
        FilterList.filters.add(FilterType.VIGNETTE);
        filterList.names.add("ToneCurve");
        FilterList.filters.add(FilterType.TONE_CURVE);
        filterList.names.add("Lookup");
        FilterList.filters.add(FilterType.LOOKUP_AMATORKA);
        filterList.names.add("SOBEL_EDGE_DETECTION");
        FilterList.filters.add(FilterType.SOBEL_EDGE_DETECTION);
        filterList.names.add("SHARPEN");
        FilterList.filters.add(FilterType.SHARPEN);
        filterList.names.add("GRAYSCALE");
        FilterList.filters.add(FilterType.GRAYSCALE);
        filterList.names.add("FILTER_GROUP");
        FilterList.filters.add(FilterType.FILTER_GROUP);
        filterList.names.add("Posterize");
        FilterList.filters.add(FilterType.POSTERIZE);
        filterList.names.add("Invert");
        FilterList.filters.add(FilterType.INVERT);
        filterList.names.add("Hue");
        FilterList.filters.add(FilterType.HUE);
        filterList.names.add("Monochrome");
        FilterList.filters.add(FilterType.MONOCHROME);
        filterList.names.add("Emboss");
        FilterList.filters.add(FilterType.EMBOSS);
        filterList.names.add("Highlight Shadow");
        FilterList.filters.add(FilterType.HIGHLIGHT_SHADOW);




        // The fourteen filter buttons. Each is handled by its own case in onClick, which filters
        // sourceBitmap and shows the matching indicator icon.
        findViewById(2131296573).setOnClickListener(this);
        findViewById(2131296574).setOnClickListener(this);
        findViewById(2131296575).setOnClickListener(this);
        findViewById(2131296576).setOnClickListener(this);
        findViewById(2131296577).setOnClickListener(this);
        findViewById(2131296578).setOnClickListener(this);
        findViewById(2131296579).setOnClickListener(this);
        findViewById(2131296580).setOnClickListener(this);
        findViewById(2131296581).setOnClickListener(this);
        findViewById(2131296582).setOnClickListener(this);
        findViewById(2131296583).setOnClickListener(this);
        findViewById(2131296584).setOnClickListener(this);
        findViewById(2131296585).setOnClickListener(this);
        findViewById(2131296586).setOnClickListener(this);

        toolPanel=findViewById(2131296492);
        cancelIcon=findViewById(2131296460);
        cancelIcon.setOnClickListener(this);
        overlayPanel=findViewById(2131296493);
        overlayPanel.setOnClickListener(this);

        overlayCloseIcon=findViewById(2131296461);
        overlayCloseIcon.setOnClickListener(this);

        stickerPanel=findViewById(2131296332);
        stickerPanel.setOnClickListener(this);

        blendPanel=findViewById(2131296491);
        blendPanel.setOnClickListener(this);

        panelToggleIcon=findViewById(2131296459);
        panelToggleIcon.setOnClickListener(this);

        textPanel=findViewById(2131296333);
        textPanel.setOnClickListener(this);

        effectOptionsPanel=findViewById(2131296488);
        effectOptionsPanel.setOnClickListener(this);

        touchToolIcon=findViewById(2131296462);
        touchToolIcon.setOnClickListener(this);

        effectPanel=findViewById(2131296334);
        effectPanel.setOnClickListener(this);

        firstFilterIcon=findViewById(2131296641);
        secondFilterIcon=findViewById(2131296642);
        thirdFilterIcon=findViewById(2131296643);
        fourthFilterIcon=findViewById(2131296644);
        fifthFilterIcon=findViewById(2131296645);
        sixthFilterIcon=findViewById(2131296646);
        seventhFilterIcon=findViewById(2131296647);
        eighthFilterIcon=findViewById(2131296648);
        ninthFilterIcon=findViewById(2131296649);
        tenthFilterIcon=findViewById(2131296650);
        eleventhFilterIcon=findViewById(2131296651);
        twelvethFilterIcon=findViewById(2131296652);
        thirteenthFilterIcon=findViewById(2131296653);
        fourteenthFilterIcon=findViewById(2131296654);

        filterProcessor = new FilterRenderer(this);
        // The renderer is given sourceBitmap here, and onClick also passes sourceBitmap explicitly
        // to every applyFilter call.
        filterProcessor.setImage(sourceBitmap);


        shapePreview=findViewById(2131296555);

        Bitmap originalBitmap = sourceBitmap;
        // Builds a rounded-corner thumbnail. A BitmapShader over the source, with CLAMP tiling,
        // fills a round rectangle that covers the whole bitmap, so only the four corners stay at
        // the new bitmap's initial pixels. The new bitmap copies the source's config.
        final Bitmap clippedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(clippedBitmap);

        // The radius is in bitmap pixels, not display units, so the rounding seen on screen
        // depends on scaling. A 4000 px wide photo drawn 400 px wide shows corners of about 8 px,
        // while a 400 px wide photo drawn at the same size shows the full 80 px.
        int radius = 80;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        final RectF rectF = new RectF(0.0f, 0.0f, originalBitmap.getWidth(), originalBitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        shapePreview.setImageBitmap(clippedBitmap);

        shapePreview.setOnClickListener(new ResetImageClick(this));

        filterRecycler = (RecyclerView)findViewById(2131296601);
        gridRecycler = (RecyclerView)findViewById(2131296604);


        FilterGroupData filterGroupData = new FilterGroupData(this);
        filterGroupAdapter=new FilterCategoryAdapter(this);



        // On a newly created activity groupHelper is always null here. The same helper instance is
        // then handed to FilterGroupAdapter.
        if (groupHelper==null){
            groupHelper=new FilterGroupHelper(this);
        }

        // The options strip is filled from filterGroupData.children, while the category strip's
        // adapter receives only this activity.
        filterOptionsAdapter = new FilterGroupAdapter(this,groupHelper, filterGroupData.children);

        filterRecycler.setAdapter(filterGroupAdapter);
        gridRecycler.setAdapter(filterOptionsAdapter);
        filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gridRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setHasFixedSize(true);
        gridRecycler.setHasFixedSize(true);
        // Item touches on the category strip are handled by FilterRecyclerDecoration, which
        // reports to an EditorCallbackAdapter built on this activity, rather than through click
        // listeners inside the adapter.
        filterRecycler.addOnItemTouchListener(new FilterRecyclerDecoration(this  ,new EditorCallbackAdapter(this)));

        findViewById(2131296326)
                .setOnClickListener(new EditBackClick(this));

        titleText.setOnClickListener(new EditShareClick(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    public  void  initViews()
    {

        filteredImage=(ImageView)findViewById(2131296517);
        canvasFrame=(FrameLayout)findViewById(2131296520);
        closeToolIcon=(ImageView)findViewById(2131296317);

        warmthPanel=findViewById(2131296483);
        contrastPanel=findViewById(2131296400);
        brightnessPanel=findViewById(2131296509);

        brightnessLabel=findViewById(2131296342);
        contrastLabel=findViewById(2131296433);
        warmthLabel=findViewById(2131296373);
        blurLabel=findViewById(2131296670);

        adjustToolIcon=findViewById(2131296316);
        textToolIcon=findViewById(2131296705);
        stickerToolIcon=findViewById(2131296695);
        moreToolsIcon=findViewById(2131296399);

        brightnessSeekBar=(SeekBar)findViewById(2131296635);
        warmthSeekBar=(SeekBar)findViewById(2131296636);
        contrastSeekBar=(SeekBar)findViewById(2131296637);
        blurSeekBar=(SeekBar)findViewById(2131296638);
        previewImage=(ImageView)findViewById(2131296440);

        canvasFrame.setOnClickListener(this);
        warmthPanel.setOnClickListener(this);
        closeToolIcon.setOnClickListener(this);
        brightnessPanel.setOnClickListener(this);
        contrastPanel.setOnClickListener(this);
        previewImage.setOnClickListener(this);
        adjustToolIcon.setOnClickListener(this);
        textToolIcon.setOnClickListener(this);
        stickerToolIcon.setOnClickListener(this);
        moreToolsIcon.setOnClickListener(this);

        brightnessSeekBar.setOnClickListener(this);
        warmthSeekBar.setOnClickListener(this);
        contrastSeekBar.setOnClickListener(this);
        blurSeekBar.setOnClickListener(this);
        brightnessLabel.setOnClickListener(this);
        contrastLabel.setOnClickListener(this);
        warmthLabel.setOnClickListener(this);
        blurLabel.setOnClickListener(this);


        // The preview starts as the untouched source; filter buttons and showImage replace it
        // later without changing sourceBitmap.
        previewImage.setImageBitmap(sourceBitmap);

        // Grid order for the sticker picker. Appending is the only operation on this list, so
        // calling initViews a second time would double every cell.
        iconResourceIds.add(2131231114);
        iconResourceIds.add(2131231171);
        iconResourceIds.add(2131231182);
        iconResourceIds.add(2131231193);
        iconResourceIds.add(2131231202);
        iconResourceIds.add(2131231114);
        iconResourceIds.add(2131231171);
        iconResourceIds.add(2131231182);
        iconResourceIds.add(2131231193);
        iconResourceIds.add(2131231202);
        iconResourceIds.add(2131231208);
        iconResourceIds.add(2131231219);
        iconResourceIds.add(2131231230);
        iconResourceIds.add(2131231241);
        iconResourceIds.add(2131231115);
        iconResourceIds.add(2131231126);
        iconResourceIds.add(2131231137);
        iconResourceIds.add(2131231147);
        iconResourceIds.add(2131231158);
        iconResourceIds.add(2131231165);
        iconResourceIds.add(2131231166);
        iconResourceIds.add(2131231167);
        iconResourceIds.add(2131231168);
        iconResourceIds.add(2131231170);
        iconResourceIds.add(2131231172);
        iconResourceIds.add(2131231173);
        iconResourceIds.add(2131231174);
        iconResourceIds.add(2131231175);
        iconResourceIds.add(2131231176);
        iconResourceIds.add(2131231177);
        iconResourceIds.add(2131231178);
        iconResourceIds.add(2131231179);
        iconResourceIds.add(2131231180);
        iconResourceIds.add(2131231181);
        iconResourceIds.add(2131231183);
        iconResourceIds.add(2131231184);
        iconResourceIds.add(2131231185);
        iconResourceIds.add(2131231186);
        iconResourceIds.add(2131231187);
        iconResourceIds.add(2131231188);
        iconResourceIds.add(2131231189);
        iconResourceIds.add(2131231190);
        iconResourceIds.add(2131231191);
        iconResourceIds.add(2131231192);
        iconResourceIds.add(2131231194);
        iconResourceIds.add(2131231195);
        iconResourceIds.add(2131231196);
        iconResourceIds.add(2131231197);
        iconResourceIds.add(2131231198);
        iconResourceIds.add(2131231199);
        iconResourceIds.add(2131231200);
        iconResourceIds.add(2131231201);
        iconResourceIds.add(2131231203);
        iconResourceIds.add(2131231204);
        iconResourceIds.add(2131231205);
        iconResourceIds.add(2131231206);
        iconResourceIds.add(2131231207);
        iconResourceIds.add(2131231209);
        iconResourceIds.add(2131231210);
        iconResourceIds.add(2131231211);
        iconResourceIds.add(2131231206);
        iconResourceIds.add(2131231207);
        iconResourceIds.add(2131231209);
        iconResourceIds.add(2131231210);
        iconResourceIds.add(2131231211);
        iconResourceIds.add(2131231212);
        iconResourceIds.add(2131231213);
        iconResourceIds.add(2131231214);
        iconResourceIds.add(2131231215);
        iconResourceIds.add(2131231216);
        iconResourceIds.add(2131231217);
        iconResourceIds.add(2131231218);
        iconResourceIds.add(2131231220);
        iconResourceIds.add(2131231221);
        iconResourceIds.add(2131231222);
        iconResourceIds.add(2131231225);
        iconResourceIds.add(2131231226);
        iconResourceIds.add(2131231227);
        iconResourceIds.add(2131231223);
        iconResourceIds.add(2131231224);
        iconResourceIds.add(2131231225);
        iconResourceIds.add(2131231226);
        iconResourceIds.add(2131231227);
        iconResourceIds.add(2131231228);
        iconResourceIds.add(2131231229);
        iconResourceIds.add(2131231231);
        iconResourceIds.add(2131231232);
        iconResourceIds.add(2131231233);
        iconResourceIds.add(2131231234);
        iconResourceIds.add(2131231235);
        iconResourceIds.add(2131231236);
        iconResourceIds.add(2131231237);
        iconResourceIds.add(2131231238);
        iconResourceIds.add(2131231239);
        iconResourceIds.add(2131231240);
        iconResourceIds.add(2131231242);
        iconResourceIds.add(2131231243);
        iconResourceIds.add(2131231244);
        iconResourceIds.add(2131231245);
        iconResourceIds.add(2131231246);
        iconResourceIds.add(2131231247);
        iconResourceIds.add(2131231248);
        iconResourceIds.add(2131231249);
        iconResourceIds.add(2131231250);
        iconResourceIds.add(2131231116);
        iconResourceIds.add(2131231247);
        iconResourceIds.add(2131231248);
        iconResourceIds.add(2131231249);
        iconResourceIds.add(2131231250);
        iconResourceIds.add(2131231116);
        iconResourceIds.add(2131231117);
        iconResourceIds.add(2131231118);
        iconResourceIds.add(2131231119);
        iconResourceIds.add(2131231120);
        iconResourceIds.add(2131231121);
        iconResourceIds.add(2131231122);
        iconResourceIds.add(2131231123);
        iconResourceIds.add(2131231124);
        iconResourceIds.add(2131231125);
        iconResourceIds.add(2131231127);
        iconResourceIds.add(2131231128);
        iconResourceIds.add(2131231129);
        iconResourceIds.add(2131231130);
        iconResourceIds.add(2131231131);
        iconResourceIds.add(2131231169);
        iconResourceIds.add(2131231132);
        iconResourceIds.add(2131231133);
        iconResourceIds.add(2131231134);
        iconResourceIds.add(2131231135);
        iconResourceIds.add(2131231136);
        iconResourceIds.add(2131231132);
        iconResourceIds.add(2131231133);
        iconResourceIds.add(2131231134);
        iconResourceIds.add(2131231135);
        iconResourceIds.add(2131231136);
        iconResourceIds.add(2131231163);
        iconResourceIds.add(2131231138);
        iconResourceIds.add(2131231139);
        iconResourceIds.add(2131231140);
        iconResourceIds.add(2131231141);
        iconResourceIds.add(2131231142);
        iconResourceIds.add(2131231162);
        iconResourceIds.add(2131231161);
        iconResourceIds.add(2131231143);
        iconResourceIds.add(2131231144);
        iconResourceIds.add(2131231145);
        iconResourceIds.add(2131231146);
        iconResourceIds.add(2131231148);
        iconResourceIds.add(2131231149);
        iconResourceIds.add(2131231150);
        iconResourceIds.add(2131231145);
        iconResourceIds.add(2131231146);
        iconResourceIds.add(2131231148);
        iconResourceIds.add(2131231149);
        iconResourceIds.add(2131231150);
        iconResourceIds.add(2131231151);
        iconResourceIds.add(2131231152);
        iconResourceIds.add(2131231153);
        iconResourceIds.add(2131231154);
        iconResourceIds.add(2131231155);
        iconResourceIds.add(2131231156);
        iconResourceIds.add(2131231157);
        iconResourceIds.add(2131231159);
        iconResourceIds.add(2131231160);
        iconResourceIds.add(2131231164);


        // Touches on the preview and on the canvas frame go to dedicated listeners built on this
        // activity. These run in addition to the click listeners registered above for the same
        // views.
        previewImage.setOnTouchListener(new EditTouchListener(this));


        canvasFrame.setOnTouchListener(new EditCanvasTouchListener(this));

    }

    /**
     * Static helper that makes stickerHelper the only editor in edit mode: it clears the previous
     * holder's flag, then sets the new one. Passing the helper that is already active clears its
     * flag and sets it again, so it ends in edit mode. A null stickerHelper throws
     * NullPointerException after the old editor has already been cleared.
     */
    public static void setActiveSticker(MainEditActivity activity, StickerEditor stickerHelper) {

        if (activity.currentEditable != null) {
            activity.currentEditable.setInEdit(false);}
         activity.currentEditable = stickerHelper;
        stickerHelper.setInEdit(true);

    }

    /**
     * Applies font number position to the selected text sticker. The typeface is loaded from the
     * asset named StyleCatalog.fontFileNames[position] on every call, and a position outside that
     * array throws ArrayIndexOutOfBoundsException. The index is stored in fontIndex so that
     * touching the sticker later highlights the same entry in the font picker. Nothing happens
     * when the current sticker is not text.
     */
    public final void applyFontStyle(View view, int position) {


                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                    Typeface typeface = Typeface.createFromAsset(getAssets(),
                            StyleCatalog.fontFileNames[position]);
                    currentTextSticker.fontIndex = position;
                    currentTextSticker.textPaint.setTypeface(typeface);
                    currentTextSticker.updateLayout();
                    stickerView.invalidate();
                }

    }

    /**
     * Resets defaultText to the placeholder and adds a text sticker showing it in font number 10.
     * When isSticker is true, a sticker is always added. When it is false, one is added only if
     * stickerView has no stickers yet, so a call with false on a canvas that already holds one
     * sticker does nothing apart from resetting defaultText.
     */
    public final void addTextSticker(boolean isSticker) {
        defaultText = "Double taps to edit !";
        if (isSticker||(stickerView.getStickerCount()==0))
        {
            TextSticker sticker = new TextSticker(this);
            sticker.text = defaultText;
            sticker.updateLayout();
            Typeface typeface = Typeface.createFromAsset(getAssets(),
                    StyleCatalog.fontFileNames[10]);
            sticker.fontIndex = 10;
            sticker.textPaint.setTypeface(typeface);
            stickerView.addSticker(sticker);
            stickerView.refresh();
        }

    }

    /**
     * Static entry point that returns saveBitmapToGallery's result for the given activity: true
     * after the JPEG is written, false after a failure has been reported with a toast.
     */
    public static boolean saveBitmap(MainEditActivity activity, Bitmap bitmap) {
        return activity.saveBitmapToGallery(bitmap);
    }

    /**
     * Crops away border rows and columns whose pixels are all exactly 0, which is the int value of
     * fully transparent black. A transparent pixel of any other color still counts as content. It
     * copies every pixel into one int array first, so a 4000 by 3000 source needs 12,000,000 ints,
     * about 48 MB. If every pixel is 0, no loop finds anything and the bounds stay at the full
     * size, so a full-size copy is returned.
     */
    public static Bitmap trimTransparentBorders(Bitmap source)
    {

            // Worked case: in a 4 by 3 bitmap whose only nonzero pixels are (1,1) and (2,2), the
            // four searches give minX 1, minY 1, maxX 2 and maxY 2, so the result is a 2 by 2 crop
            // starting at (1,1).
            int minX = 0;
            int minY = 0;
            int maxX = source.getWidth() - 1;
            int maxY = source.getHeight() - 1;

            // Pixels are stored row by row, so the pixel at (x, y) sits at index y * width + x;
            // every lookup below uses that formula.
            int[] pixelArray = new int[source.getWidth() * source.getHeight()];
            source.getPixels(pixelArray, 0, source.getWidth(),
                    0, 0, source.getWidth(), source.getHeight());

            //find minX
            find_minX:
            for (int x = 0; x < source.getWidth(); x++)
            {
                for (int y = 0; y < source.getHeight(); y++)
                {
                    if (pixelArray[(y * source.getWidth()) + x] != 0)
                    {
                        minX = x;
                        break find_minX;
                    }
                }
            }

            //find minY
            find_minY:
            for (int y = 0; y < source.getHeight(); y++) {
                // Columns left of minX are already known to be empty, so the row search starts at
                // minX. Each later search uses the bounds found earlier in the same way to skip
                // pixels it has already ruled out.
                for (int x = minX; x < source.getWidth(); x++) {
                    if (pixelArray[(y * source.getWidth()) + x] != 0) {
                        minY = y;
                        break find_minY;
                    }
                }
            }

            //find maxX
            find_maxX:
            for (int x = source.getWidth() - 1; x >= minX; x--) {
                // Rows above minY are known to be empty, so this scan from the bottom stops at
                // minY. The outer loop likewise stops at minX.
                for (int y = source.getHeight() - 1; y >= minY; y--) {
                    if (pixelArray[(y * source.getWidth()) + x] != 0) {
                        maxX = x;
                        break find_maxX;
                    }
                }
            }

            //find maxY
            find_maxY:
            for (int y = source.getHeight() - 1; y >= minY; y--) {
                for (int x = source.getWidth() - 1; x >= minX; x--) {
                    if (pixelArray[(y * source.getWidth()) + x] != 0) {
                        maxY = y;
                        break find_maxY;
                    }
                }
            }

            // Both max bounds are inclusive, hence the plus one; for the 4 by 3 example, 2 - 1 + 1
            // gives a width and height of 2.
            return Bitmap.createBitmap(source, minX, minY, maxX - minX + 1, maxY - minY + 1);

    }

    /**
     * BitmapReceiver callback. It replaces only what the preview shows, so the next filter button
     * still starts from the original sourceBitmap rather than from this result.
     */
    @Override
    public void showImage(Bitmap bitmap) {
        this.previewImage.setImageBitmap(bitmap);
    }

    @SuppressLint("WrongConstant")
    public void animateSwapViews(View fromView, View toView) {
        Animation out = AnimationUtils.loadAnimation(this, 2130771980);

        fromView.startAnimation(out);
        Animation in = AnimationUtils.loadAnimation(this, 2130771981);
        in.setStartOffset(250);

        toView.startAnimation(in);
        toView.setVisibility(View.VISIBLE);
        fromView.setVisibility(View.INVISIBLE);
    }

    // masks the source image with the chosen shape drawable
    public void applyMask(int shapeIndex) {
        switch (shapeIndex) {
            case 0:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230739);
                break;
            case 1:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230735);
                break;
            case 2:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230734);
                break;
            case 3:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230736);
                break;
            case 4:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230737);
                break;
            case 5:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230738);
                break;
            case 6:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230727);
                break;
            case 7:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230740);
                break;
            case 8:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230741);
                break;
            case 9:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230728);
                break;
            case 10:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230729);
                break;
            case 11:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230730);
                break;
            case 12:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230731);
                break;
            case 13:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230732);
                break;
            case 14:
                filterOverlayBitmap = BitmapFactory.decodeResource(getResources(), 2131230733);
                break;
            default:
                break;
        }
        blendedBitmap = sourceBitmap;
        // The output is the source's size, and the mask is drawn unscaled at the origin. Where a
        // mask is smaller than the source, everything outside it stays transparent.
        Bitmap maskedBitmap = Bitmap.createBitmap(blendedBitmap.getWidth(), blendedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With SRC_IN, drawing the source over the mask keeps source color only where the mask has
        // alpha, scaled by it. An opaque source pixel over a mask pixel of alpha 128 comes out
        // about half transparent. The mask must be drawn first; reversing the two draws would show
        // mask color instead.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(filterOverlayBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(blendedBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        filteredImage.setImageBitmap(maskedBitmap);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into AppConstants.folderName under the external
     * storage root. The file is named from the current local time as eight date digits, an
     * underscore, six time digits and ".jpg", so two saves in the same second use the same name
     * and the later one overwrites the earlier. On success it records the absolute path and asks
     * the media scanner to index the file.
     */
    public final boolean saveBitmapToGallery(Bitmap imageBitmap)
    {
        File storagePath = Environment.getExternalStorageDirectory();
        File myDir = new File(storagePath.getAbsolutePath() + "/" + AppConstants.folderName);
        // The result of mkdirs is not checked. If the folder cannot be created, opening the output
        // stream throws, and the catch below reports the failure.
        myDir.mkdirs();


        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = s.format(new Date());

        String photoPath = timeStamp + ".jpg";
        File file = new File(myDir, photoPath);
        file.renameTo(file);
        String path_file = "file://" + storagePath.getAbsolutePath() + "/" + AppConstants.folderName + "/" + photoPath;

        Log.d("cache uri=", path_file);

        try {
            FileOutputStream fileOut = new FileOutputStream(file);
            // compress signals an encoding failure by returning false rather than throwing. The
            // stream is closed first, and the false result is then turned into an IOException so
            // it takes the same toast-and-return-false path as an I/O error.
            boolean written = imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
            fileOut.flush();
            fileOut.close();
            if (!written) {
                throw new IOException("JPEG not written: " + file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
            return false;
        }

        // Only a successful write updates savedImagePath; after a failure it keeps any path from
        // an earlier save. MediaScanListener receives the scanner's completion callback.
        AppConstants.savedImagePath = storagePath.getAbsolutePath() + "/" + AppConstants.folderName + "/" + photoPath;
        MediaScannerConnection.scanFile(this,
                new String[]{AppConstants.savedImagePath}, null,
                new MediaScanListener(this)
        );
        return true;
    }

    @Override
    public void showError(String string) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bitmap getBitmap() {
        return sourceBitmap;
    }

    @Override
    public void clearImage() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            // Adjust tool: swaps brightnessPanel for warmthPanel and preselects the brightness bar
            // with BrightnessSeekListener, hiding the other three bars and resetting the other
            // labels' backgrounds and text color.
            case 2131296316:
                animateSwapViews(brightnessPanel,warmthPanel);
                blurSeekBar.setVisibility(View.GONE);
                warmthSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setProgress(brightnessLevel);
                FrameCatalog.setTextColor(this, 2131099697, brightnessLabel);
                brightnessLabel.setBackground(getResources().getDrawable(2131231072));
                contrastLabel.setBackground(null);
                warmthLabel.setBackground(null);
                blurLabel.setBackground(null);
                FrameCatalog.setTextColor(this, 2131099729, contrastLabel);
                FrameCatalog.setTextColor(this, 2131099729, warmthLabel);
                FrameCatalog.setTextColor(this, 2131099729, blurLabel);
                brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
                break;
            case 2131296317:
                animateSwapViews(warmthPanel,brightnessPanel);
                break;
            case 2131296332:
                animateSwapViews(toolPanel,overlayPanel);
                break;
            case 2131296333:
                animateSwapViews(toolPanel,blendPanel);
                break;
            case 2131296334:
                animateSwapViews(toolPanel,effectOptionsPanel);
                break;
            // Tapping the brightness label gives the same bar, highlight and restored level as the
            // adjust tool case, but the change listener attached is BlueSeekListener.
            case 2131296342:

                blurSeekBar.setVisibility(View.GONE);
                warmthSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setProgress(brightnessLevel);
                FrameCatalog.setTextColor(this, 2131099697, brightnessLabel);
                brightnessLabel.setBackground(getResources().getDrawable(2131231072));
                contrastLabel.setBackground(null);
                warmthLabel.setBackground(null);
                blurLabel.setBackground(null);
                FrameCatalog.setTextColor(this, 2131099729, contrastLabel);
                FrameCatalog.setTextColor(this, 2131099729, warmthLabel);
                FrameCatalog.setTextColor(this, 2131099729, blurLabel);
                brightnessSeekBar.setOnSeekBarChangeListener(new BlueSeekListener(this));

                break;
            // Warmth label: only the warmth bar is shown, restored to warmthLevel, with its label
            // highlighted and GreenSeekListener attached.
            case 2131296373:
                blurSeekBar.setVisibility(View.GONE);
                warmthSeekBar.setVisibility(View.VISIBLE);
                contrastSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                warmthSeekBar.setProgress(warmthLevel);
                FrameCatalog.setTextColor(this, 2131099729, brightnessLabel);
                FrameCatalog.setTextColor(this, 2131099729, contrastLabel);
                FrameCatalog.setTextColor(this, 2131099697, warmthLabel);
                warmthLabel.setBackground(getResources().getDrawable(2131231072));
                contrastLabel.setBackground(null);
                brightnessLabel.setBackground(null);
                blurLabel.setBackground(null);
                FrameCatalog.setTextColor(this, 2131099729, blurLabel);
                warmthSeekBar.setOnSeekBarChangeListener(new GreenSeekListener(this));
                break;
            case 2131296399:
                animateSwapViews(brightnessPanel,toolPanel);
                break;
            // Contrast label: the level is written into the bar before it is made visible, and
            // changes go to RedSeekListener.
            case 2131296433:
                contrastSeekBar.setProgress(contrastLevel);
                blurSeekBar.setVisibility(View.GONE);
                warmthSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setVisibility(View.GONE);
                FrameCatalog.setTextColor(this, 2131099729, brightnessLabel);
                FrameCatalog.setTextColor(this, 2131099697, contrastLabel);
                contrastLabel.setBackground(getResources().getDrawable(2131231072));
                brightnessLabel.setBackground(null);
                warmthLabel.setBackground(null);
                blurLabel.setBackground(null);
                FrameCatalog.setTextColor(this, 2131099729, warmthLabel);
                FrameCatalog.setTextColor(this, 2131099729, blurLabel);
                contrastSeekBar.setOnSeekBarChangeListener(new RedSeekListener(this));
                break;
            case 2131296490:
                animateSwapViews(mainPanel,flipPanel);
                break;
            case 2131296505:
                animateSwapViews(mainPanel,sizePanel);
                break;
            // Blur label: only the blur bar is shown, at blurLevel, and changes go to
            // ShadeSeekListener.
            case 2131296670:
                blurSeekBar.setVisibility(View.VISIBLE);
                warmthSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                blurSeekBar.setProgress(blurLevel);
                FrameCatalog.setTextColor(this, 2131099729, brightnessLabel);
                FrameCatalog.setTextColor(this, 2131099729, contrastLabel);
                FrameCatalog.setTextColor(this, 2131099729, warmthLabel);
                FrameCatalog.setTextColor(this, 2131099697, blurLabel);
                blurLabel.setBackground(getResources().getDrawable(2131231072));
                contrastLabel.setBackground(null);
                warmthLabel.setBackground(null);
                brightnessLabel.setBackground(null);
                blurSeekBar.setOnSeekBarChangeListener(new ShadeSeekListener(this));
                break;
            // Builds a new dialog and a new IconGridAdapter over iconResourceIds each time the
            // sticker tool is tapped. StickerPickerItemClick receives both this activity and the
            // dialog, so a grid item's handler can act on either.
            case 2131296695: {
                Dialog gridDialog = new Dialog(MainEditActivity.this
                        , 2131689675);
                gridDialog.setContentView(2131492933);
                GridView gv = (GridView) gridDialog.findViewById(2131296425);
                IconGridAdapter mTileAdapter = new IconGridAdapter(MainEditActivity.this, iconResourceIds);
                gv.setAdapter(mTileAdapter);
                gv.setOnItemClickListener(new StickerPickerItemClick(this, gridDialog));
                gridDialog.show();
                break;
            }
            // Text tool: moves from brightnessPanel to mainPanel and always adds a new text
            // sticker, because isSticker is true.
            case 2131296705:
                animateSwapViews(brightnessPanel,mainPanel);
                addTextSticker(true);
                break;
            case 2131296459:
                animateSwapViews(blendPanel,toolPanel);
                break;
            case 2131296460:
                animateSwapViews(toolPanel,brightnessPanel);
                break;
            case 2131296461:
                animateSwapViews(overlayPanel,toolPanel);
                break;
            case 2131296462:
                animateSwapViews(effectOptionsPanel,toolPanel);
                break;
            case 2131296463:
                animateSwapViews(flipPanel,mainPanel);
                break;
            case 2131296464:
                animateSwapViews(outlinePanel,mainPanel);
                break;
            case 2131296465:
                animateSwapViews(mainPanel,brightnessPanel);
                break;
            case 2131296466:
                animateSwapViews(sizePanel,mainPanel);
                break;
            case 2131296467:
                animateSwapViews(fontPanel,mainPanel);
                break;
            case 2131296468:
                animateSwapViews(opacityPanel,mainPanel);
                break;
            case 2131296484:
                animateSwapViews(mainPanel,fontPanel);
                break;
            // The three alignment cases act only when the current sticker is text; the layout is
            // rebuilt before invalidating so the new alignment is measured and drawn.
            case 2131296485:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                    currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    currentTextSticker.updateLayout();
                    stickerView.invalidate();
                }
                break;
            case 2131296486:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                    // ALIGN_NORMAL follows the text direction, so it is left-aligned for
                    // left-to-right text.
                    currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    currentTextSticker.updateLayout();
                    stickerView.invalidate();
                }
                break;
            case 2131296487:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                    currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                    currentTextSticker.updateLayout();
                    stickerView.invalidate();
                } else {
                    animateSwapViews(mainPanel,opacityPanel);
                }
                break;
            case 2131296501:
                animateSwapViews(mainPanel,outlinePanel);
                break;
            case 2131296502:
                animateSwapViews(mainPanel,opacityPanel);
                break;
            // Every filter case filters sourceBitmap rather than the current preview, so filters
            // replace each other instead of stacking. If anything in the try block throws, the
            // catch discards the exception: the preview and the indicator icons keep their earlier
            // state when applyFilter itself throws. This case applies index 32, HIGHLIGHT_SHADOW,
            // and shows the fourteenth indicator.
            case 2131296586:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(32))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                }
                break;
            // Index 31, EMBOSS, with the thirteenth indicator.
            case 2131296585:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(31))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.VISIBLE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 30, MONOCHROME, with the twelfth indicator.
            case 2131296584:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(30))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.VISIBLE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 29, HUE, with the eleventh indicator.
            case 2131296583:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(29))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.VISIBLE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 28, INVERT, with the tenth indicator.
            case 2131296582:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(28))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.VISIBLE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 27, POSTERIZE, with the ninth indicator.
            case 2131296581:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(27))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.VISIBLE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 26, FILTER_GROUP, with the eighth indicator.
            case 2131296580:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(26))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.VISIBLE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 25, GRAYSCALE, with the seventh indicator.
            case 2131296579:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(25))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.VISIBLE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 24, SHARPEN, with the sixth indicator.
            case 2131296578:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(24))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.VISIBLE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 23, SOBEL_EDGE_DETECTION, with the fifth indicator.
            case 2131296577:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(23))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.VISIBLE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 21, TONE_CURVE, with the fourth indicator.
            case 2131296576:

                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(21))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.VISIBLE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 20, VIGNETTE, with the third indicator.
            case 2131296575:
                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(20))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.VISIBLE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 19, SEPIA, with the second indicator.
            case 2131296574:
                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(19))));
                    firstFilterIcon.setVisibility(View.GONE);
                    secondFilterIcon.setVisibility(View.VISIBLE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);


                } catch (Exception e) {
                }
                break;
            // Index 17, CONTRAST, with the first indicator. All fourteen cases share the same
            // pattern, so adding a filter button means adding a case with a new index and exactly
            // one VISIBLE icon.
            case 2131296573:
                try {
                    this.previewImage.setImageBitmap(this.filterProcessor.applyFilter(this.sourceBitmap, FilterCatalog.createFilter(FilterList.filters.get(17))));
                    firstFilterIcon.setVisibility(View.VISIBLE);
                    secondFilterIcon.setVisibility(View.GONE);
                    thirdFilterIcon.setVisibility(View.GONE);
                    fourthFilterIcon.setVisibility(View.GONE);
                    fifthFilterIcon.setVisibility(View.GONE);
                    sixthFilterIcon.setVisibility(View.GONE);
                    seventhFilterIcon.setVisibility(View.GONE);
                    eighthFilterIcon.setVisibility(View.GONE);
                    ninthFilterIcon.setVisibility(View.GONE);
                    tenthFilterIcon.setVisibility(View.GONE);
                    eleventhFilterIcon.setVisibility(View.GONE);
                    twelvethFilterIcon.setVisibility(View.GONE);
                    thirteenthFilterIcon.setVisibility(View.GONE);
                    fourteenthFilterIcon.setVisibility(View.GONE);

                } catch (Exception e) {
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the text editor dialog prefilled with defaultText, or with the placeholder when that
     * is null, and places the cursor at the end of the text. A tap outside the dialog closes it.
     * StickerTextConfirmClick receives the EditText and the dialog, while DialogCancelClick
     * receives only the dialog.
     */
    public void showTextEditDialog() {
        final Dialog dialog = new Dialog(this, 2131689674);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(2131492990);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = 2131689673;
        if (defaultText == null) {
            defaultText = "Double taps to edit !";
        }
        final EditText input = (EditText) dialog.findViewById(2131296398);
        Button btDone = (Button) dialog.findViewById(2131296351);
        Button btCancel = (Button) dialog.findViewById(2131296350);
        TextView headerText = (TextView) dialog.findViewById(2131296717);
        input.setText(defaultText);
        input.setSelection(input.getText().length());
        btCancel.setOnClickListener(new DialogCancelClick(this, dialog));
        btDone.setOnClickListener(new StickerTextConfirmClick(this, input, dialog));

        dialog.show();
    }

    /**
     * Receives stickerView's callbacks. Touch-down syncs the four style pickers and stickerCenter
     * with the touched sticker; drag-finished and zoom-finished refresh stickerCenter; a click can
     * swap panels; a double tap opens the text dialog.
     */
    public class StickerEventListener implements StickerViewText.StickerTouchCallback
    {
        @Override
        public void onStickerTouchedDown(Sticker sticker) {
            Log.d(" ", "onStickerTouchedDown");
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // Each picker's highlighted position is set from the index the sticker stored when
                // that style was applied, then redrawn with notifyDataSetChanged. Touching a
                // different text sticker therefore shows that sticker's own font and colors.
                fontColorAdapter.selectedPosition = textSticker.textColorIndex;
                fontColorAdapter.notifyDataSetChanged();

                fontStyleAdapter.selectedPosition = textSticker.fontIndex;
                fontStyleAdapter.notifyDataSetChanged();

                shadowColorAdapter.selectedPosition = textSticker.shadowColorIndex;
                shadowColorAdapter.notifyDataSetChanged();

                neonColorAdapter.selectedPosition = textSticker.neonColorIndex;
                neonColorAdapter.notifyDataSetChanged();
            }
            // The bounds are refreshed before they are read, so stickerCenter reflects the
            // sticker's latest transform and not a stale one.
            sticker.updateBounds();
            RectF stickerRect = sticker.getBound();
            stickerCenter.x = stickerRect.centerX();
            stickerCenter.y = stickerRect.centerY();
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            Log.d("", "onStickerAdded");
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onStickerClicked(Sticker sticker) {
            Log.d("", "onStickerClicked");
            // Swaps to mainPanel only when brightnessPanel is showing. Tapping a sticker while any
            // other panel is up leaves the panels as they are.
            if(brightnessPanel.getVisibility()==View.VISIBLE){
                animateSwapViews(brightnessPanel,mainPanel);
            }
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {
            Log.d("", "onStickerDeleted");
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            Log.d("", "onStickerDragFinished");
            // Only the drag callback reads the bounds without calling updateBounds first.
            RectF stickerRect = sticker.getBound();
            stickerCenter.x = stickerRect.centerX();
            stickerCenter.y = stickerRect.centerY();

        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
            Log.d(" ", "onStickerZoomFinished");
            sticker.updateBounds();

            RectF stickerRect = sticker.getBound();
            stickerCenter.x = stickerRect.centerX();
            stickerCenter.y = stickerRect.centerY();


        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
            // Only text stickers open the editor; a double tap on an image sticker does nothing
            // here.
            if (sticker instanceof TextSticker) {
                showTextEditDialog();
            }
        }

    }

    /**
     * Neon glow: a shadow layer with radius 8 and zero offset surrounds the glyphs evenly in the
     * chosen palette color. The paint holds one shadow layer at a time, so this replaces any
     * shadow from ShadowColorSelectListener, while both stored indices stay recorded on the
     * sticker.
     */
    class NeonColorSelectListener implements ColorPickerAdapter.ColorPickerItemListener {
        @Override
        public void onItemClick(View colorView, int position) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                int color = getResources().getColor(StyleCatalog.getPaletteColors().get(position).colorRes);
                currentTextSticker.neonColorIndex = position;
                currentTextSticker.textPaint.setShadowLayer(8.0f, 0.0f, 0.0f, color);
                currentTextSticker.updateLayout();
                stickerView.invalidate();
            }
        }
    }

    /**
     * Drop shadow: radius 1, offset one pixel right and one down, in the palette color at
     * position. It overwrites any neon glow on the same paint.
     */
    class ShadowColorSelectListener implements ColorPickerAdapter.ColorPickerItemListener {
        @Override
        public void onItemClick(View colorView, int position) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                int color = getResources().getColor(StyleCatalog.getPaletteColors().get(position).colorRes);
                currentTextSticker.shadowColorIndex = position;
                currentTextSticker.textPaint.setShadowLayer(1.0f, 1.0f, 1.0f, color);
                currentTextSticker.updateLayout();
                stickerView.invalidate();
            }
        }
    }

    /**
     * Text that prefills the edit dialog. addTextSticker resets it to the placeholder,
     * onActivityResult sets it to the returned text, and showTextEditDialog falls back to the
     * placeholder when it is null.
     */
    public String defaultText;

    /**
     * Applies the text color at position in StyleCatalog.getTextColors() to the selected text
     * sticker and stores the index in textColorIndex, which lets touch-down highlight the same
     * swatch later.
     */
    public class FontPresetSelectListener implements TextColorAdapter.TextColorListener {
        public FontPresetSelectListener() {
        }

        @Override
        public void onColorSelect(View colorView, int position) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
                currentTextSticker.textColorIndex = position;
                currentTextSticker.textPaint.setColor(getResources().getColor(StyleCatalog.getTextColors().get(position).colorRes));
                currentTextSticker.updateLayout();
                stickerView.invalidate();
            }
        }
    }

}
