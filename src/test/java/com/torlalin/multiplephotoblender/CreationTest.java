/*
 * Drives the creations screen in Robolectric. JPEGs are written into the app folder on external
 * storage and appear in CreationAct's grid. Clicking a grid image opens a preview dialog whose
 * buttons share the file through a FileProvider URI, set it as the wallpaper, or delete it. The
 * Wallpaper shadow records the bitmap given to WallpaperManager. The FileProvider cache is cleared
 * around each test so URIs are built from the current storage root.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.torlalin.multiplephotoblender.Activityies.CreationAct;
import com.torlalin.multiplephotoblender.Activityies.FirstActivity;

import config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreationTest.Wallpaper.class)
public class CreationTest {
    // Robolectric's ShadowWallpaperManager names an SDK 36 class and can't load on SDK 35: keep the bitmap that is set
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so it keeps the last bitmap any test set; the test reads it right after clicking
         * the wallpaper button.
         */
        static Bitmap set;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            set = bitmap;
            return 1;
        }

        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    // FileProvider keeps the roots it read in a static cache: drop them so no test meets another's storage dir
    @Before
    @After
    public void clearFileProviderRoots() throws Exception {
        // sCache is a private static field reached by reflection; if the library has no field by
        // that name, getDeclaredField throws and every test in the class errors.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a solid 40x30 JPEG of the given colour into the app folder and returns it; mkdirs'
     * result is ignored, so an existing folder is fine.
     */
    static File jpeg(String name, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is still lossy JPEG, which is why isBlue checks ranges and not an exact
            // colour.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    static void idle() {
        // Advances the main looper by 100 ms, so work the activities post, such as loading the
        // grid, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Dialog preview(CreationAct c, int position) {
        // A preview opens by clicking the image view inside the grid child at that position, so
        // the child must already be laid out.
        c.gridView.getChildAt(position).findViewById(R.id.image).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static boolean isBlue(Bitmap b) {
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // JPEG blue drifts a little, so the centre pixel only needs blue above 200 and red below
        // 50.
        return Color.blue(p) > 200 && Color.red(p) < 50;
    }

    @Test
    public void creationsArePreviewedSharedSetAsWallpaperAndDeleted() throws Exception {
        File red = jpeg("a.jpg", Color.RED);
        File blue = jpeg("b.jpg", Color.BLUE);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.second).performClick();
        ShadowActivity.IntentForResult open = shadowOf(first).getNextStartedActivityForResult();
        // FirstActivity's second button must start the creations screen for a result, with request
        // code 500.
        assertEquals(500, open.requestCode);
        // Built from the intent FirstActivity started, so CreationAct receives whatever that
        // intent carries.
        CreationAct c = Robolectric.buildActivity(CreationAct.class, open.intent).setup().get();
        idle();
        assertEquals(2, c.gridView.getChildCount()); // newest name first: b.jpg, a.jpg

        Dialog dialog = preview(c, 0);
        assertTrue(dialog.isShowing());
        assertTrue(isBlue(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.txtImage)).getDrawable()).getBitmap()));
        dialog.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be blue.jpg's URI under the app's provider authority, the file
        // shown at position 0.
        assertEquals(FileProvider.getUriForFile(c, "com.torlalin.multiplephotoblender.provider", blue),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(dialog.isShowing());

        // Sharing closed the first dialog, so a fresh preview is opened; its wallpaper button
        // hands the blue bitmap to the Wallpaper shadow.
        preview(c, 0).findViewById(R.id.btnWallpaper).performClick();
        assertTrue(isBlue(Wallpaper.set));

        dialog = preview(c, 1);
        dialog.findViewById(R.id.btnDelete).performClick();
        // Delete opens a second, confirmation dialog; its txtDelete is what removes a.jpg.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete).performClick();
        idle();
        assertFalse(red.exists());
        assertFalse(dialog.isShowing());
        assertEquals(1, c.gridView.getChildCount());

        c.findViewById(R.id.creation_back).performClick();
        assertEquals(300, shadowOf(c).getResultCode());
        assertTrue(c.isFinishing());
        // Feeds result 300 back into FirstActivity as if CreationAct had returned, which makes
        // adHide visible.
        shadowOf(first).receiveResult(open.intent, 300, null);
        assertEquals(View.VISIBLE, first.adHide.getVisibility());
        // Three seconds of looper time let FirstActivity's delayed task hide it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, first.adHide.getVisibility());
    }

    @Test
    public void noCreationsLeaveTheGridEmpty() {
        CreationAct c = Robolectric.buildActivity(CreationAct.class).setup().get();
        idle();
        // This test writes no JPEG, and the adapter is expected to hold no items.
        assertEquals(0, c.gridView.getAdapter().getCount());
        // The system back press must give the same 300 result code as the on-screen back button.
        c.onBackPressed();
        assertEquals(300, shadowOf(c).getResultCode());
    }
}
