/*
 * Drives the photo blend screen, SecondActivity, under Robolectric. It picks a frame from the
 * list, chooses and crops a photo, tunes the layer's blur and opacity, exports to the editor, and
 * covers the guards and dialogs for when no layer exists. SecondActivity keeps its controls and
 * the layer preview in static fields that outlive each activity instance, so every test begins by
 * clearing blurPreview. The helpers write a two-colour picture to external storage, send raw touch
 * events and pull bitmaps out of ImageViews.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;
import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;
import com.torlalin.multiplephotoblender.cropImage.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlendTest {
    @Before
    public void noLayer() {
        // Static state survives between tests in one JVM, so a leftover layer from an earlier test
        // would be seen by the no-layer checks.
        SecondActivity.blurPreview = null;
    }

    static void idle() {
        // Advances the main looper by 100 ms and runs what falls due, so work posted by a result
        // or a dialog click has run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // a 200x100 image: left half red, right half blue
    static File picture() throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.RED);
        // Clipping to x 100..200 confines the second fill to the right half, leaving the left half
        // red.
        c.clipRect(100, 0, 200, 100);
        c.drawColor(Color.BLUE);
        File f = new File(Environment.getExternalStorageDirectory(), "picked.png");
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Dispatching through dispatchTouchEvent runs the view's own touch handling, so a gesture
        // needs DOWN, any MOVE, then UP, sent in that order.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static Bitmap bitmapOf(ImageView v) {
        // The drawable must be a BitmapDrawable: any other type throws ClassCastException, and a
        // null drawable throws NullPointerException.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void blendsCroppedPhotoOverFrameAndOpensEditor() throws Exception {
        // Both storage permissions are granted first, because the pick and crop steps read and
        // write files on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.first.performClick();
        // FirstActivity only records the launch, so the recorded intent is fed to a fresh
        // SecondActivity built by hand.
        Intent open = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(SecondActivity.class.getName(), open.getComponent().getClassName());
        SecondActivity a = Robolectric.buildActivity(SecondActivity.class, open).setup().get();
        // Five seconds covers both the 2 s ad retry and the 5 s timeout, so the loading overlay is
        // gone before the frame list is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, a.loadingLayout.getVisibility());

        View item = a.frameList.getChildAt(2);
        // y is half the item's height measured from the list's top, which is the item's centre
        // only when the item sits in the first row at top 0.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getHeight() / 2f;
        touch(a.frameList, MotionEvent.ACTION_DOWN, x, y);
        touch(a.frameList, MotionEvent.ACTION_UP, x, y);
        // A DOWN then UP at one point counts as a tap. It selects frame 2: that frame's resource
        // id becomes selectedResId and its bitmap becomes the one shown in mainImage.
        assertEquals(a.frameItems.get(2).resId, a.selectedResId);
        assertSame(a.selectedBitmap, bitmapOf(a.mainImage));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        a.findViewById(R.id.saveBtn).performClick();
        // The picker arrives wrapped like a chooser: the outer intent, with request code 1,
        // carries the ACTION_PICK image intent as its EXTRA_INTENT.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());
        // Answers the pick with a file URI for the red and blue picture, as a gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // Request code 5 marks the crop step; clearAndResetRemoveTheLayer feeds results under this
        // same code directly.
        assertEquals(5, crop.requestCode);
        CropActivity c = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        // drag the frame's left edge to the middle: only the blue half stays
        RectF r = c.cropView.imageRect;
        touch(c.cropView, MotionEvent.ACTION_DOWN, r.left, r.centerY());
        touch(c.cropView, MotionEvent.ACTION_MOVE, r.centerX(), r.centerY());
        touch(c.cropView, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        c.findViewById(R.id.crop_done).performClick();
        // The crop's result code and intent are handed back to SecondActivity by hand, and idle
        // then runs what that result posted.
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();

        Bitmap layer = bitmapOf(SecondActivity.blurPreview);
        // A quarter of the way across and at mid-height, well inside the layer, the pixel must be
        // almost pure blue (red under 20, blue over 235), which shows the red half was cut away.
        int q = layer.getPixel(layer.getWidth() / 4, layer.getHeight() / 2);
        assertTrue(Color.red(q) < 20 && Color.blue(q) > 235);
        // Alpha at x 30, near the left edge, is read before the seek bar moves. After progress 5
        // it must exceed that value by more than 100, so this progress gives a harder edge.
        int edgeBefore = Color.alpha(layer.getPixel(30, layer.getHeight() / 2));
        SecondActivity.blurSeekBar.setProgress(5);
        Bitmap sharper = bitmapOf(SecondActivity.blurPreview);
        assertTrue(Color.alpha(sharper.getPixel(30, layer.getHeight() / 2)) > edgeBefore + 100);
        SecondActivity.opacitySeekBar.setProgress(200);
        // Opacity progress 200 becomes image alpha 255 - 200 = 55, so a higher progress makes the
        // layer more transparent.
        assertEquals(55, SecondActivity.blurPreview.getImageAlpha());

        SecondActivity.shapeButton.performClick();
        // shapeButton stores the blend in cachedBitmap and starts MainEditActivity for a result.
        assertEquals(MainEditActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Bitmap out = SecondActivity.cachedBitmap;
        int p = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
        // the frame's colour with the blue layer at alpha 55 on top
        int f = a.selectedBitmap.getPixel(a.selectedBitmap.getWidth() / 2, a.selectedBitmap.getHeight() / 2);
        // This is a source-over blend at alpha 55: each channel is frame * 200 / 255 + layer * 55
        // / 255. The layer's red is 0 and its blue is 255. Example: a frame channel of 255 gives
        // 200 for red and 200 + 55 = 255 for blue. The tolerance of 3 absorbs rounding.
        assertEquals(Color.red(f) * 200 / 255, Color.red(p), 3);
        assertEquals(Color.blue(f) * 200 / 255 + 55, Color.blue(p), 3);
    }

    @Test
    public void withoutLayerButtonsOnlyToast() {
        SecondActivity a = Robolectric.buildActivity(SecondActivity.class).setup().get();
        SecondActivity.shapeButton.performClick();
        assertEquals("Please select Image!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        SecondActivity.resetButton.performClick();
        assertEquals(a.getString(R.string.select_image_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, SecondActivity.seekPanel.getVisibility());
        SecondActivity.toggleButton.performClick();
        // With no layer, the click leaves toggleButton visible.
        assertEquals(View.VISIBLE, SecondActivity.toggleButton.getVisibility());
    }

    @Test
    public void clearAndResetRemoveTheLayer() throws Exception {
        SecondActivity a = Robolectric.buildActivity(SecondActivity.class).setup().get();
        Intent cropped = new Intent().putExtra("path", picture().getPath());
        a.onActivityResult(5, Activity.RESULT_OK, cropped);
        // With a layer present, resetButton opens the seek panel, and toggleButton then removes
        // the layer, leaving blurPreview null and layerContainer empty.
        SecondActivity.resetButton.performClick();
        assertEquals(View.VISIBLE, SecondActivity.seekPanel.getVisibility());
        SecondActivity.toggleButton.performClick();
        assertNull(SecondActivity.blurPreview);
        assertEquals(0, a.layerContainer.getChildCount());

        a.onActivityResult(5, Activity.RESULT_OK, cropped);
        // previewButton asks for confirmation. The negative button keeps the layer; the positive
        // one clears blurPreview, the blend container and the main image's bitmap.
        SecondActivity.previewButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(SecondActivity.blurPreview != null);
        SecondActivity.previewButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(SecondActivity.blurPreview);
        assertEquals(0, a.blendContainer.getChildCount());
        // mainImage still holds a BitmapDrawable here, but that drawable's bitmap is null.
        assertNull(bitmapOf(a.mainImage));
    }
}
