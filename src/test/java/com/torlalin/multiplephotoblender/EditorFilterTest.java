/*
 * Checks MainEditActivity's filter buttons, effects list, masks and adjust bars by the pixels they
 * produce. Each test hands a small known photo to the editor through the static
 * SecondActivity.cachedBitmap before building the activity. It then clicks a tool and reads the
 * bitmap shown on previewImage or filteredImage. The helpers compare colours within 2 per channel,
 * push one pixel through the preview's colour filter, and lay out the effects list so its items
 * exist.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

import config.AppConstants;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorFilterTest {
    /**
     * A and B fill the two halves and D is the one dark pixel, so filters acting on the A/B edge
     * or on shadows give distinct values at (3,0), (4,0) and (0,7).
     */
    static final int A = Color.rgb(200, 100, 50), B = Color.rgb(40, 160, 220), D = Color.rgb(30, 20, 10);
    Bitmap photo;
    MainEditActivity edit;

    // 8x8 photo: left half A, right half B, one dark pixel D at (0,7); opened the way SecondActivity opens the editor
    @Before
    public void openEditor() {
        photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(A);
        for (int y = 0; y < 8; y++) for (int x = 4; x < 8; x++) photo.setPixel(x, y, B);
        photo.setPixel(0, 7, D);
        // This is a static handoff, so it must be set before buildActivity creates the editor.
        SecondActivity.cachedBitmap = photo;
        // The flag is static, so it is reset here in case another test left it true.
        AppConstants.openedFromMirror = false;
        edit = Robolectric.buildActivity(MainEditActivity.class).setup().get();
    }

    @Test
    public void editorFiltersEffectsMasksAdjustsAndResets() {
        // assertSame: the preview holds this very Bitmap object, not a copy.
        assertSame(photo, shown(edit.previewImage));
        edit.findViewById(R.id.edit_more_tools_icon).performClick();
        edit.findViewById(R.id.edit_effect_panel).performClick();
        assertEquals(View.VISIBLE, edit.effectOptionsPanel.getVisibility());
        // Inverting A at (0,0) gives 255-200, 255-100, 255-50, which is (55, 155, 205).
        near(Color.rgb(55, 155, 205), press(R.id.edit_filter_button10).getPixel(0, 0)); // invert

        // effects list: every effect shows its own filtered photo through BitmapReceiver.showImage
        edit.findViewById(R.id.edit_text_panel).performClick();
        RecyclerView effects = edit.gridRecycler;
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 17; i++) {
            // A RecyclerView only has holders for laid-out items, so the list is laid out at
            // 1400x120 before each lookup, or findViewHolderForAdapterPosition would return null.
            layOut(effects, 1400);
            effects.findViewHolderForAdapterPosition(i).itemView.performClick();
            Bitmap shown = shown(edit.previewImage);
            assertFalse(shown.sameAs(photo));
            // One pixel each from A, B and D form a signature; HashSet.add returns false on a
            // repeat, so two effects with identical output fail here.
            assertTrue("effect " + i + " repeats another", seen.add(shown.getPixel(0, 0) + "/" + shown.getPixel(7, 0) + "/" + shown.getPixel(0, 7)));
        }

        // mask tap through the recycler's touch handling, on a photo the masks' size: kept inside the diamond only
        photo = Bitmap.createBitmap(320, 427, Bitmap.Config.ARGB_8888);
        photo.eraseColor(A);
        SecondActivity.cachedBitmap = photo;
        // A new activity, so the editor starts from the 320x427 photo.
        edit = Robolectric.buildActivity(MainEditActivity.class).setup().get();
        edit.findViewById(R.id.edit_sticker_panel).performClick();
        View item = edit.filterRecycler.getChildAt(2);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the item's centre go through the recycler's own touch
        // handling, not performClick.
        edit.filterRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        edit.filterRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Bitmap masked = shown(edit.filteredImage);
        assertEquals(320, masked.getWidth());
        // The centre (160,213) keeps A, while the corner and (40,90) are fully transparent, which
        // is 0.
        assertEquals(A, masked.getPixel(160, 213));
        assertEquals(0, masked.getPixel(0, 0));
        assertEquals(0, masked.getPixel(40, 90));

        // adjust: the tool icon's bar brightens; each label's bar sets its own colour filter on the preview
        edit.findViewById(R.id.edit_adjust_tool_icon).performClick();
        edit.brightnessSeekBar.setProgress(90);
        // A 100 grey passed through the filter at progress 90 must come out with red above 160.
        assertTrue(Color.red(through(edit.previewImage, Color.rgb(100, 100, 100))) > 160);
        int[] labels = {R.id.edit_brightness_label, R.id.edit_contrast_label, R.id.edit_warmth_label, R.id.edit_blur_label};
        SeekBar[] bars = {edit.brightnessSeekBar, edit.contrastSeekBar, edit.warmthSeekBar, edit.blurSeekBar};
        for (int i = 0; i < 4; i++) {
            // Cleared on each pass so the check sees only the filter set by this label's bar.
            edit.previewImage.clearColorFilter();
            edit.findViewById(labels[i]).performClick();
            assertEquals(View.VISIBLE, bars[i].getVisibility());
            bars[i].setProgress(90);
            assertNotEquals("bar " + i, A, through(edit.previewImage, A));
        }

        // shape preview tap resets the preview to the photo and hides the mask
        edit.shapePreview.performClick();
        assertSame(photo, shown(edit.previewImage));
        assertEquals(View.GONE, edit.filteredImage.getVisibility());
    }

    // each filter button's preview follows the rule its filter names
    @Test
    public void eachFilterButtonAppliesItsRule() {
        // near allows 2 per channel, so the filter's rounding does not change the outcome.
        near(Color.rgb(215, 95, 35), press(R.id.edit_filter_button1).getPixel(0, 0));   // contrast 1.2
        near(Color.rgb(157, 131, 105), press(R.id.edit_filter_button2).getPixel(4, 0)); // sepia tones blue
        Bitmap f = press(R.id.edit_filter_button3);                                      // vignette
        assertEquals(A, f.getPixel(3, 3));
        // The vignette leaves the centre pixel (3,3) as A and darkens the corner to about a fifth:
        // 200 becomes 41.
        near(Color.rgb(41, 20, 10), f.getPixel(0, 0));
        near(Color.rgb(214, 93, 38), press(R.id.edit_filter_button4).getPixel(0, 0));  // S tone curve
        f = press(R.id.edit_filter_button5);                                             // sobel edges
        assertEquals(Color.BLACK, f.getPixel(0, 0));
        near(Color.rgb(84, 84, 84), f.getPixel(3, 0));
        f = press(R.id.edit_filter_button6);                                             // sharpen
        assertEquals(A, f.getPixel(0, 0));
        near(Color.rgb(255, 40, 0), f.getPixel(3, 0));
        // 118 matches 0.2126·200 + 0.7152·100 + 0.0722·50 ≈ 117.7 for A.
        near(Color.rgb(118, 118, 118), press(R.id.edit_filter_button7).getPixel(0, 0)); // greyscale
        near(Color.rgb(2, 2, 2), press(R.id.edit_filter_button8).getPixel(0, 7));       // contrast, then greyscale
        // Ten levels give steps of 25.5: 200/25.5 rounds to 8, and 8×25.5 = 204; likewise 100
        // gives 102 and 50 gives 51.
        near(Color.rgb(204, 102, 51), press(R.id.edit_filter_button9).getPixel(0, 0));  // posterize 10 levels
        // B (40,160,220) inverted is (215,95,35), the same colour contrast produced from A.
        near(Color.rgb(215, 95, 35), press(R.id.edit_filter_button10).getPixel(4, 0));  // invert: 255 - c
        near(Color.rgb(50, 146, 35), press(R.id.edit_filter_button11).getPixel(0, 0));  // hue +90
        near(Color.rgb(162, 127, 93), press(R.id.edit_filter_button12).getPixel(4, 0)); // monochrome tint
        f = press(R.id.edit_filter_button13);                                            // emboss
        assertEquals(A, f.getPixel(0, 0));
        near(Color.rgb(0, 255, 255), f.getPixel(3, 0));
        f = press(R.id.edit_filter_button14);                                            // highlight/shadow lifts shadows
        assertEquals(A, f.getPixel(0, 0));
        near(Color.rgb(63, 42, 21), f.getPixel(0, 7));
    }

    /**
     * Bitmap does not override equals, so the assertNotEquals only requires the shown bitmap to be
     * a different object from the photo.
     */
    Bitmap press(int id) {
        edit.findViewById(id).performClick();
        Bitmap shown = shown(edit.previewImage);
        assertNotEquals(photo, shown);
        return shown;
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static int through(ImageView v, int color) {
        // Draws one pixel of the colour through the view's current colour filter onto a second 1x1
        // bitmap; with no filter set, the colour comes back unchanged.
        Bitmap one = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        one.eraseColor(color);
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(v.getColorFilter());
        new Canvas(out).drawBitmap(one, 0, 0, paint);
        return out.getPixel(0, 0);
    }

    static void layOut(View v, int width) {
        // Exact specs force the given width and a 120 px height, whatever the view's layout params
        // say.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, 120);
    }

    static void near(int expected, int actual) {
        // d is the largest per-channel difference; the actual colour must also be fully opaque.
        int d = Math.max(Math.abs(Color.red(expected) - Color.red(actual)), Math.max(Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), d <= 2 && Color.alpha(actual) == 255);
    }
}
