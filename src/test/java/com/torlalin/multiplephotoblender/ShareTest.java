package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.torlalin.multiplephotoblender.Activityies.FirstActivity;
import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

import config.AppConstants;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    static void assertSendsSavedImage(Intent send, String text) throws Exception {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppConstants.shareMessage + text + AppConstants.appName, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.torlalin.multiplephotoblender.provider", stream.getScheme() + "://" + stream.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertEquals(new File(AppConstants.savedImagePath).length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareScreenSendsTheSavedImage() throws Exception {
        MainEditActivity edit = EditorStickerTest.openEditor();
        edit.findViewById(R.id.edit_title_text).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertSame(AppConstants.editedBitmap, ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap());

        int[] buttons = {R.id.facebook, R.id.instagram, R.id.whatsapp};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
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
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // an app that isn't installed: the share button says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.back).performClick();
        assertTrue(share.isFinishing());
    }
}
