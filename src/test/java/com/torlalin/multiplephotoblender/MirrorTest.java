/*
 * Drives MirrorActivity, reached from FirstActivity's photo picker, through its mirror and 3D
 * layouts and checks that panes show flips of one another. openMirror writes a patterned PNG and
 * returns it as the picker result; the FrameworkGetBitmap shadow makes MediaStore decode that file
 * for real. relation() compares sampled pixels of two rendered panes under each of four flips.
 * drag() and pinch() send touch streams that move one pane, after which the other panes must keep
 * their flip, and save and share must pass on the composite.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;
import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

import config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import org.robolectric.shadows.ShadowActivity;

/**
 * h471dp sets the screen height the layouts are measured against.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h471dp", shadows = MirrorTest.FrameworkGetBitmap.class)
public class MirrorTest {
    // Robolectric's own shadow hands back a blank 100x100 bitmap: decode the picked file as the framework does
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) {
            // The reflector's @Direct method calls the real framework code, skipping this shadow,
            // so the picked file's own pixels come back.
            return reflector(Media.class).getBitmap(cr, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static @Direct Bitmap getBitmap(ContentResolver cr, Uri uri);
        }
    }

    // FileProvider keeps the roots it read in a static cache: drop them so no test meets another's storage dir
    @Before
    @After
    public void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Flip bits read by relation: H mirrors x, V mirrors y, H|V does both, and 0 does neither.
     */
    static final int H = 1, V = 2;

    // FirstActivity third button -> picker result (code 123) -> MirrorActivity with a patterned photo
    static MirrorActivity openMirror() throws Exception {
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // Alpha and blue stay fixed, while red steps by 29 per column and green by 29 per row,
        // modulo 256; for example, x=9 gives 261&255 = 5. Every flip therefore moves colours to
        // new places.
        for (int y = 0; y < 60; y++)
            for (int x = 0; x < 80; x++)
                photo.setPixel(x, y, 0xff000080 | (x * 29 & 255) << 16 | (y * 29 & 255) << 8);
        // PNG keeps the pattern exact, where JPEG would blur it.
        File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.third).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(123, pick.requestCode);
        // Feeds the pick back as RESULT_OK with the file's URI, after which FirstActivity has
        // started MirrorActivity.
        shadowOf(first).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tap(MirrorActivity a, int position) {
        // Scrolling first is needed because only a laid-out item has a holder to click.
        a.recyclerView.scrollToPosition(position);
        idle();
        a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivFilter).performClick();
        idle();
    }

    static Bitmap draw(View v) {
        // The bitmap takes the view's size, so the view must already be laid out; createBitmap
        // rejects a zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    // which flip (0, H, V, H|V) turns a's pixels into b's, or -1
    static int relation(Bitmap a, Bitmap b) {
        // r runs through 0, H, V and H|V in that order, so an unflipped match returns 0 before any
        // flip is tried.
        for (int r = 0; r < 4; r++) {
            boolean match = true;
            for (int i = 1; i < 10 && match; i++)
                for (int j = 1; j < 10 && match; j++) {
                    // Nine by nine samples at tenths of a's size stay off the edges. On 80x60 that
                    // is x = 8 to 72 and y = 6 to 54, and an H flip reads b at x = 79 - 8 = 71 for
                    // the first sample.
                    int x = a.getWidth() * i / 10, y = a.getHeight() * j / 10;
                    int p = a.getPixel(x, y);
                    int q = b.getPixel((r & H) != 0 ? b.getWidth() - 1 - x : x, (r & V) != 0 ? b.getHeight() - 1 - y : y);
                    // s = 0, 8 and 16 take blue, green and red; alpha is not compared, and each
                    // channel may differ by up to 6.
                    for (int s = 0; s < 24; s += 8)
                        match &= Math.abs((p >> s & 255) - (q >> s & 255)) <= 6;
                }
            if (match) return r;
        }
        return -1;
    }

    static MotionEvent event(int action, float... xy) {
        // Coordinates come as x,y pairs, one pair per pointer, and pointer ids are 0, 1 and so on.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both 0, with pressure and size 1 and a touchscreen source.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    static void drag(View v, float dx, float dy) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // The move goes halfway first, then the whole offset, so the gesture travels in steps.
        v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx, y + dy));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + dx, y + dy));
    }

    // two fingers spread around a point off the pane's centre: zooms in and shifts in both axes
    static void pinch(View v) {
        // A third of the view's size puts the pinch centre off the middle, so zooming around it
        // also shifts the picture.
        float x = v.getWidth() / 3f, y = v.getHeight() / 3f;
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x - 70, y - 70));
        // d = 70 sends the second finger down as pointer index 1. The moves that follow spread
        // both fingers from ±70 to ±140 around the point, doubling their distance.
        for (int d = 70; d <= 140; d += 10)
            v.dispatchTouchEvent(event(d == 70 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : MotionEvent.ACTION_MOVE, x - d, y - d, x + d, y + d));
        // Pointer 1 lifts first, then the last finger.
        v.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - 140, y - 140, x + 140, y + 140));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x - 140, y - 140));
    }

    @Test
    public void mirrorsPickedPhotoSyncsPanesSavesAndShares() throws Exception {
        MirrorActivity a = openMirror();
        // 80 wide: the picked photo arrives at its own size.
        assertEquals(80, a.sourceBitmap.getWidth());
        assertSame(a.sourceBitmap, ((android.graphics.drawable.BitmapDrawable) a.sourceView.getDrawable()).getBitmap());

        tap(a, 1); // M-1: the photo and its horizontal flip side by side
        assertEquals(H, relation(draw(a.sourceView), draw(a.swapView)));

        Bitmap before = draw(a.sourceView);
        // Dragging the source pane 30 px left must change it, while the swap pane follows as its
        // mirror.
        drag(a.sourceView, -30, 0);
        assertEquals(-1, relation(before, draw(a.sourceView)));
        assertEquals(H, relation(draw(a.sourceView), draw(a.swapView)));

        a.saveButton.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MainEditActivity.class.getName(), edit.getComponent().getClassName());
        // Save starts the editor and leaves the composite in the static cachedBitmap; its left and
        // right halves must mirror each other.
        Bitmap saved = MirrorActivity.cachedBitmap;
        int half = saved.getWidth() / 2;
        assertEquals(H, relation(Bitmap.createBitmap(saved, 0, 0, half, saved.getHeight()),
                Bitmap.createBitmap(saved, half, 0, half, saved.getHeight())));
        // The editor built from that intent takes this same Bitmap object as its source.
        assertSame(saved, Robolectric.buildActivity(MainEditActivity.class, edit).create().get().sourceBitmap);

        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share must write exactly one file into the app folder and send its FileProvider URI; the
        // decoded file has the composite's width.
        File[] written = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        assertEquals(1, written.length);
        assertEquals(FileProvider.getUriForFile(a, "com.torlalin.multiplephotoblender.provider", written[0]),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(saved.getWidth(), BitmapFactory.decodeFile(written[0].getPath()).getWidth());

        tap(a, 5); // M-5: four tiles, flipped across both axes
        assertEquals(View.VISIBLE, a.secondaryLayout.getVisibility());
        Bitmap tile = draw(a.tileViews[0]);
        assertEquals(H, relation(tile, draw(a.tileViews[1])));
        assertEquals(V, relation(tile, draw(a.tileViews[2])));
        assertEquals(H | V, relation(tile, draw(a.tileViews[3])));

        a.layoutTabText.performClick(); // 3D tab
        idle();
        tap(a, 16); // 3D-17: shape overlay over four panes
        // The shadow reports which resource the preview drawable came from, here shape17.
        assertEquals(R.drawable.shape17, shadowOf(a.previewImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, a.secondaryLayout.getVisibility());
        Bitmap one = draw(a.mirrorViewOne);
        assertEquals(H, relation(one, draw(a.mirrorViewTwo)));
        // Relation 0: the third pane matches the first without any flip.
        assertEquals(0, relation(one, draw(a.mirrorViewThree)));
        assertEquals(H, relation(one, draw(a.mirrorViewFour)));
    }

    // every mirror and 3D item: zooming/moving one pane keeps every pane the same flip of the first
    @Test
    public void everyItemKeepsPanesMirroredWhenOneMoves() throws Exception {
        MirrorActivity a = openMirror();
        for (int tab = 0; tab < 2; tab++) {
            // Items are counted per tab, so both the mirror and the 3D lists are covered.
            int count = a.recyclerView.getAdapter().getItemCount();
            for (int p = 0; p < count; p++) {
                tap(a, p);
                List<TouchImageView1> panes = new ArrayList<>();
                // Only panes on screen with a drawable count, so each item is checked against just
                // the panes its layout uses.
                for (TouchImageView1 v : new TouchImageView1[]{a.sourceView, a.swapView, a.tileViews[0], a.tileViews[1],
                        a.tileViews[2], a.tileViews[3], a.mirrorViewOne, a.mirrorViewTwo, a.mirrorViewThree, a.mirrorViewFour})
                    if (v.isShown() && v.getDrawable() != null) panes.add(v);
                int[] rel = new int[panes.size()];
                Bitmap first = draw(panes.get(0));
                // rel[i] is filled inside the assertion: the flip each pane has before the pinch,
                // and none may be -1.
                for (int i = 1; i < panes.size(); i++)
                    assertNotEquals("item " + tab + "/" + p, -1, rel[i] = relation(first, draw(panes.get(i))));
                // p % panes.size() moves a different pane from one item to the next, so panes
                // other than the first also get pinched.
                TouchImageView1 moved = panes.get(p % panes.size());
                Bitmap still = draw(moved);
                pinch(moved);
                // The pinch must change the moved pane, or the checks after it would prove
                // nothing.
                assertEquals(-1, relation(still, draw(moved)));
                first = draw(panes.get(0));
                // After the pinch, each pane must keep the same flip of the first that it had
                // before.
                for (int i = 1; i < panes.size(); i++)
                    assertEquals("item " + tab + "/" + p + " pane " + i, rel[i], relation(first, draw(panes.get(i))));
            }
            // Switches to the other tab's list before the next pass.
            a.layoutTabText.performClick();
            idle();
        }
    }
}
