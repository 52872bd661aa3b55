/*
 * Exercises text and image stickers in MainEditActivity, from styling a text sticker to saving the
 * edited picture. openEditor hands a red 300x100 photo to the editor through
 * SecondActivity.cachedBitmap. The helpers click items in the style lists, tap the sticker view
 * with raw touch events, and change a sticker's text through the dialog a double tap opens. The
 * test ends by decoding the saved JPEG and checking where the photo and the image sticker show.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;
import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

import app.editor.styling.StyleCatalog;
import config.AppConstants;
import editor.StickerEditor;
import stickers.TextSticker;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    /**
     * cachedBitmap is set before the activity is built, since the editor picks the photo up from
     * it.
     */
    public static MainEditActivity openEditor() {
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        SecondActivity.cachedBitmap = photo;
        return Robolectric.buildActivity(MainEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainEditActivity.class)).setup().get();
    }

    static void clickItem(RecyclerView list, int position, int viewId) {
        // Only an item already laid out has a holder, so a position off screen fails here with a
        // null holder.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    static void tap(View view, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, then up 50 ms later at the same point, makes a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void editText(MainEditActivity edit, TextSticker sticker, String text, int button) {
        RectF bound = sticker.getBound();
        long now = SystemClock.uptimeMillis();
        tap(edit.stickerView, bound.centerX(), bound.centerY(), now);
        // Two taps 150 ms apart at the sticker's centre make the double tap that opens the text
        // dialog.
        tap(edit.stickerView, bound.centerX(), bound.centerY(), now + 150);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_edit_input)).setText(text);
        dialog.findViewById(button).performClick();
        // Both Done and Cancel must close the dialog.
        assertFalse(dialog.isShowing());
    }

    // text sticker with its styles and edit dialog, an image sticker, then the title saves and opens the share screen
    @Test
    public void textAndImageStickersAreSavedAsJpegAndShareOpens() {
        MainEditActivity edit = openEditor();
        edit.findViewById(R.id.edit_text_tool_icon).performClick();
        // The text tool adds exactly one sticker and makes it the current one.
        TextSticker sticker = (TextSticker) edit.stickerView.getCurrentSticker();
        assertEquals(1, edit.stickerView.getStickerCount());

        Typeface before = sticker.textPaint.getTypeface();
        clickItem(edit.fontStyleRecycler, 2, R.id.font_style_thumbnail);
        assertEquals(2, sticker.fontIndex);
        assertNotEquals(before, sticker.textPaint.getTypeface());
        clickItem(edit.textColorRecycler, 3, R.id.color_item_swatch);
        // The expected colour is resolved from the same catalog entry the list shows at position
        // 3.
        int textColor = edit.getResources().getColor(StyleCatalog.getTextColors().get(3).colorRes);
        assertEquals(textColor, sticker.textPaint.getColor());
        clickItem(edit.shadowColorRecycler, 4, R.id.color_item_swatch);
        assertEquals(1.0f, sticker.textPaint.getShadowLayerDx(), 0);
        clickItem(edit.neonColorRecycler, 5, R.id.color_item_swatch);
        int neon = edit.getResources().getColor(StyleCatalog.getPaletteColors().get(5).colorRes);
        assertEquals(neon, sticker.textPaint.getShadowLayerColor());
        // The neon pick sets the shadow layer's colour with radius 8, while the shadow colour pick
        // above set an x offset of 1.
        assertEquals(8.0f, sticker.textPaint.getShadowLayerRadius(), 0);
        edit.findViewById(R.id.edit_align_right_panel).performClick();
        // ALIGN_OPPOSITE is the right edge for left-to-right text.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.layout.getAlignment());

        editText(edit, sticker, "ignored", R.id.text_edit_cancel);
        assertEquals("Double taps to edit !", sticker.text);
        editText(edit, sticker, "Hi", R.id.text_edit_done);
        assertEquals("Hi", sticker.text);
        // The sticker shrinks to its new text: it ends up narrower than "Double taps", a part of
        // its default text.
        assertTrue(sticker.getWidth() < sticker.textPaint.measureText("Double taps"));

        edit.findViewById(R.id.edit_sticker_tool_icon).performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView gv = grid.findViewById(R.id.sticker_grid);
        // Clicks grid item 3, using a view the adapter builds for it; the pick closes the dialog
        // and adds a StickerEditor as the canvas frame's last child.
        gv.performItemClick(gv.getAdapter().getView(3, null, gv), 3, 3);
        assertFalse(grid.isShowing());
        View added = edit.canvasFrame.getChildAt(edit.canvasFrame.getChildCount() - 1);
        assertTrue(added instanceof StickerEditor);
        // Runs posted main-looper work before the title click saves.
        shadowOf(Looper.getMainLooper()).idle();

        // The title click saves the JPEG to savedImagePath and starts ShareActivity.
        edit.findViewById(R.id.edit_title_text).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(AppConstants.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConstants.folderName),
                saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(AppConstants.editedBitmap.getWidth(), jpeg.getWidth());
        // the photo shows at the canvas' sides, the image sticker's colour over its middle
        int side = jpeg.getPixel(2, jpeg.getHeight() / 2), middle = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        assertTrue(Color.red(side) > 200 && Color.green(side) < 50 && Color.blue(side) < 50);
        // Renders icon 3 at 9x9 and samples its centre, the colour the sticker should leave in the
        // saved image's middle; a tolerance of 8 per channel covers JPEG loss.
        Bitmap icon = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        Drawable drawable = edit.getResources().getDrawable(edit.iconResourceIds.get(3));
        drawable.setBounds(0, 0, 9, 9);
        drawable.draw(new Canvas(icon));
        int color = icon.getPixel(4, 4);
        assertEquals(Color.red(color), Color.red(middle), 8);
        assertEquals(Color.green(color), Color.green(middle), 8);
        assertEquals(Color.blue(color), Color.blue(middle), 8);
    }
}
