/*
 * Checks the save-and-share flow under Robolectric, with the media scanner replaced by a shadow
 * that records each scanned file's size. The first test opens the editor through
 * EditorStickerTest.openEditor and taps the title to save the JPEG. It then checks that exactly
 * one scan was asked for, builds ShareActivity from the intent the editor started, and drives each
 * button, reading every share intent and the saved bytes back through the content provider. The
 * second test blocks the gallery folder and expects a toast and no other effect. Both tests reset
 * the static scanner list, and the second also resets AppConstants.savedImagePath.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;
import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

import config.AppConstants;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareTest.Scanner.class)
public class ShareTest {

    // the media scanner: records the size of each file when its scan is asked for
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * The list is static and so outlives a single test, which is why each test clears it
         * first; it holds each length as it was when the scan was requested.
         */
        static final List<Long> scannedSizes = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // File.length gives 0 for a missing path, so a scan requested before the JPEG is
            // written would record 0 here.
            for (String path : paths) scannedSizes.add(new File(path).length());
        }
    }

    /**
     * Shared by the app-specific buttons and the chooser; only the middle text differs between
     * them, and the test keeps both spellings as they stand.
     */
    static void assertSendsSavedImage(Intent send, String text) throws Exception {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppConstants.shareMessage + text + AppConstants.appName, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the scheme and authority are compared, so any path the provider chooses passes.
        assertEquals("content://com.torlalin.multiplephotoblender.provider", stream.getScheme() + "://" + stream.getAuthority());
        // Reading through the ContentResolver proves the provider maps the URI to the saved file,
        // and the byte count must equal that file's length.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertEquals(new File(AppConstants.savedImagePath).length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareScreenSendsTheSavedImage() throws Exception {
        Scanner.scannedSizes.clear();
        MainEditActivity edit = EditorStickerTest.openEditor();
        edit.findViewById(R.id.edit_title_text).performClick();
        // the gallery scan is asked for once the JPEG is written
        long saved = new File(AppConstants.savedImagePath).length();
        assertTrue(saved > 0);
        // A one-element list equal to the saved size means exactly one scan, requested after the
        // file was fully written.
        assertEquals(Arrays.asList(saved), Scanner.scannedSizes);
        // getNextStartedActivity removes the intent the editor started, so ShareActivity is built
        // with that intent's extras.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // assertSame requires the preview to show the very Bitmap object held in
        // AppConstants.editedBitmap.
        assertSame(AppConstants.editedBitmap, ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap());

        int[] buttons = {R.id.facebook, R.id.instagram, R.id.whatsapp};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        // buttons and packages pair by index, so the facebook button must target
        // com.facebook.katana.
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            // Each call removes the intent it returns, so every click is checked against its own
            // intent.
            Intent send = shadowOf(share).getNextStartedActivity();
            assertEquals(packages[i], send.getPackage());
            assertSendsSavedImage(send, " Created By : ");
        }
        share.findViewById(R.id.share_ic).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsSavedImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT), " Create By : ");

        share.findViewById(R.id.home_button).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        // Exact equality means any flag beyond these two fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // an app that isn't installed: the share button says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an intent that no declared activity resolves throws,
        // and the screen answers with this toast.
        share.findViewById(R.id.whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.back).performClick();
        assertTrue(share.isFinishing());
    }

    // a save that can't write (a file stands where the gallery folder goes): told, no scan, no share screen
    @Test
    public void failedSaveIsToldAndOpensNoShareScreen() throws Exception {
        Scanner.scannedSizes.clear();
        // Cleared first, so the null checked at the end comes from this failed save and not from
        // an earlier test.
        AppConstants.savedImagePath = null;
        MainEditActivity edit = EditorStickerTest.openEditor();
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        // Only the parent is created, and a plain file is then placed where the folder belongs;
        // createNewFile returning true proves it was not already there.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        edit.findViewById(R.id.edit_title_text).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // Null means the editor started no activity at all.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertNull(AppConstants.savedImagePath);
        assertTrue(Scanner.scannedSizes.isEmpty());
    }
}
