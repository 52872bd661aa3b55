package com.torlalin.multiplephotoblender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import catalog.CatalogServer;
import config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's start: launches the launcher activity with the catalog stand-in running, follows each started
// activity and writes a PNG of every screen it reached to target/screens/.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        CatalogServer server = new CatalogServer(new File("stubs/catalog.json"));
        // The app reads the catalog from this URL, so it must be set before the first activity is
        // built.
        AppConstants.catalogUrl = server.start();
        // the app's icon and banner hosts are outside: the stand-in answers them (404) as their proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
        File screens = new File("target/screens");
        screens.mkdirs();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Starts from the manifest's launcher activity. A null intent skips the loop and
            // writes no screens.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Follows the chain of started activities until one starts none, numbering screens
            // from 1.
            for (int screen = 1; intent != null; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // A real sleep gives the local server's threads time to answer before the main
                // looper is idled.
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idle();
                View root = activity.getWindow().getDecorView();
                // The size comes from the decor view's layout after setup. A zero width or height
                // makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // Names such as 2-StartActivity.png keep the screens in launch order.
                File png = new File(screens, screen + "-" + type.getSimpleName() + ".png");
                FileOutputStream out = new FileOutputStream(png);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                System.out.println("screen " + screen + ": " + type.getSimpleName() + " -> " + png);
                // Runs the clock past the splash delay, so a screen that starts the next one after
                // a delay has done so.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.delayMillis));
                // skip what is not a screen of the app, such as the permission request
                do {
                    intent = shadowOf(activity).getNextStartedActivity();
                } while (intent != null && intent.getComponent() == null);
            }
        } finally {
            // The server is stopped even if a screen fails to build or draw.
            server.stop();
        }
    }
}
