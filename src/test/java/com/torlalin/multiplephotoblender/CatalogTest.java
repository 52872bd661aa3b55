/*
 * Exercises the catalog-driven screens against a local CatalogServer that serves a JSON file each
 * test rewrites: StartActivity's gallery, MainActivity's promo and menu, and BackActivity's exit
 * grid and rate dialog. Before each test, the static catalog lists are cleared, the server is
 * started, AppConstants.catalogUrl is pointed at it and other HTTP is routed through it as a
 * proxy. Teardown stops the server and clears the proxy properties. Because catalog requests
 * complete outside the main looper, waitFor alternates main-looper idling with short sleeps until
 * a condition holds. The tests also cover the six-hour cache, one fetch per empty catalog and
 * offline behaviour.
 */
package com.torlalin.multiplephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import catalog.CatalogServer;
import com.sun.net.httpserver.HttpHandler;
import config.AppConstants;
import storage.AppPrefs;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    /**
     * Only compared as a string: the privacy test checks that the WebView was asked to load
     * exactly this URL.
     */
    static final String PRIVACY = "http://127.0.0.1:9/test-privacy.html";
    /**
     * Rewritten by serve; the later fetch in startScreenShowsCachedCatalogAndNavigates reads the
     * new content.
     */
    File data;
    CatalogServer server;

    @Before
    public void startServer() {
        // a fresh process starts with empty catalog lists
        StartActivity.appnameList.clear(); StartActivity.applinkList.clear(); StartActivity.iconnameList.clear(); StartActivity.bannerList.clear();
        // BackActivity keeps its own static exit lists, which are cleared for the same reason.
        BackActivity.appNames.clear(); BackActivity.appLinks.clear(); BackActivity.iconUrls.clear();
        data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "catalog.json");
        server = new CatalogServer(data);
        // start returns the base URL the app should call.
        AppConstants.catalogUrl = server.start();
        // the grids load icons from outside hosts: send those requests to the stand-in instead (it answers 404)
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Proxy properties are JVM-wide; left set, they would route later tests' HTTP to a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    void serve(String splash, int splashApps, int exitApps) throws Exception {
        Files.write(data.toPath(), ("{\"splash\":" + apps(splash, splashApps) + ",\"exit\":" + apps("Exit", exitApps) + "}").getBytes());
    }

    static String apps(String name, int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < n; i++) {
            list.append(i == 0 ? "" : ",").append("{\"application_name\":\"").append(name).append(i)
                    .append("\",\"application_link\":\"market://details?id=").append(name).append(i)
                    .append("\",\"icon\":\"i.png\",\"banner\":\"b.png\"}");
        }
        // Every list shares the PRIVACY link, and every entry gets the same placeholder icon and
        // banner names.
        return "{\"privacy_link\":\"" + PRIVACY + "\",\"data\":[" + list + "]}";
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms each (about 5 s of sleeping, plus idling) before the test
        // fails.
        for (int i = 0; i < 200; i++) {
            // Idling before each check delivers results that background work has posted to the
            // main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    static StartActivity startScreen() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Ready once the grid has an adapter and the fetch time has been saved in prefs; that
        // saved time is the value the cache test later backdates.
        waitFor(() -> start.gridGallery.getAdapter() != null && !AppPrefs.getInstance(start).getString("time_of_get_app_splash").isEmpty());
        return start;
    }

    static Intent next(Activity activity) {
        // Each call removes the oldest recorded launch, so successive calls return launches in the
        // order they were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String label(GridView grid, int position) {
        // Reads the folderName TextView of a laid-out child, so the position must be one that is
        // on screen.
        return ((TextView) grid.getChildAt(position).findViewById(R.id.folderName)).getText().toString();
    }

    @Test
    public void startScreenShowsCachedCatalogAndNavigates() throws Exception {
        serve("Start", 10, 0);
        StartActivity start = startScreen();
        assertEquals("Start3", label(start.gridGallery, 3));
        // Position 13 wraps to 13 % 10 = 3, the same app as the label Start3.
        start.gridGallery.performItemClick(null, 13, 13);
        assertEquals("market://details?id=Start3", next(start).getDataString());
        start.start.performClick();
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
        start.onBackPressed();
        assertEquals(BackActivity.class.getName(), next(start).getComponent().getClassName());

        // within 6 hours the cached catalog is shown at once, after that the new one is fetched
        serve("New", 10, 0);
        // Prefs still hold a fresh fetch time, so the adapter is set during setup without any
        // waiting. The list keeps Start0 even though the server now serves New.
        StartActivity cached = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(cached.gridGallery.getAdapter());
        assertEquals("Start0", StartActivity.appnameList.get(0));
        // Backdates the saved time by 7 hours, past the 6-hour limit, using the format the app
        // stores, so the next StartActivity has to fetch again.
        String old = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 7 * 3600000L));
        AppPrefs.getInstance(cached).putString("time_of_get_app_splash", old);
        Robolectric.buildActivity(StartActivity.class).setup();
        // The new fetch replaces the static list, so its first name becomes New0.
        waitFor(() -> StartActivity.appnameList.get(0).equals("New0"));
    }

    @Test
    public void homeMenuShowsPromoAndSendsIntents() throws Exception {
        serve("Start", 10, 0);
        StartActivity start = startScreen();
        start.start.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(start)).setup().get();
        assertEquals(View.VISIBLE, main.promoLayout.getVisibility());
        // The promo shows catalog entry randomIndex: its description is that app's name (Start4
        // for index 4), and tapping the title opens that app's link.
        assertEquals("Start" + main.randomIndex, main.promoDescription.getText().toString());
        main.promoTitle.performClick();
        assertEquals("market://details?id=Start" + main.randomIndex, next(main).getDataString());

        main.findViewById(R.id.more_btn).performClick();
        // more_btn opens WebActivity, which loads the catalog's privacy link.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(main)).setup().get();
        assertEquals(PRIVACY, shadowOf(web.web).getLastLoadedUrl());
        main.findViewById(R.id.rate_btn).performClick();
        // rate_btn points at this package's own market page, and play_btn at
        // AppConstants.playStoreUrl.
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        main.findViewById(R.id.play_btn).performClick();
        assertEquals(AppConstants.playStoreUrl, next(main).getDataString());
        main.findViewById(R.id.share_btn).performClick();
        // Share goes through a chooser, and the wrapped ACTION_SEND must carry an image stream.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void exitScreenShowsExitCatalogAndRateDialog() throws Exception {
        // Only the exit catalog has entries here: five apps, Exit0 to Exit4.
        serve("Start", 0, 5);
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        waitFor(() -> back.gridView.getAdapter() != null);
        assertEquals("Exit2", label(back.gridView, 2));
        // Position 7 wraps to 7 % 5 = 2.
        back.gridView.performItemClick(null, 7, 7);
        assertEquals("market://details?id=Exit2", next(back).getDataString());

        back.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping star two should show it as star_on while star three stays star_off.
        dialog.findViewById(R.id.star_two).performClick();
        assertEquals(R.drawable.star_on, shadowOf(((ImageView) dialog.findViewById(R.id.star_two)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_off, shadowOf(((ImageView) dialog.findViewById(R.id.star_three)).getDrawable()).getCreatedFromResId());
        // iv_cancel closes the dialog and returns to StartActivity; iv_dismiss closes it and
        // finishes BackActivity.
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(StartActivity.class.getName(), next(back).getComponent().getClassName());

        back.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_dismiss).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void emptyCatalogsLeaveGridsEmptyAndAreFetchedOnce() throws Exception {
        serve("Start", 0, 0);
        AtomicInteger hits = new AtomicInteger();
        // Wraps the stock handler to count requests whose path contains _14/. The root context is
        // replaced so that every request passes through the counter first.
        HttpHandler catalog = new CatalogServer.CatalogHandler(server);
        server.server.removeContext("/");
        server.server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().contains("_14/")) {
                hits.incrementAndGet();
            }
            catalog.handle(exchange);
        });
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        // splash: DataFetchTask and SplashRequestTask; exit: ExitRequestTask
        waitFor(() -> hits.get() >= 3);
        // After the third hit, a further half second with idling confirms that no fourth fetch
        // follows.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, hits.get());
        // Empty catalogs leave both grids without an adapter.
        assertNull(start.gridGallery.getAdapter());
        assertNull(back.gridView.getAdapter());
    }

    @Test
    public void offlineHomeShowsOfflineCardAndBackNeedsTwoPresses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, MainActivity shows its offline card instead of the promo.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.start.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(start)).setup().get();
        assertEquals(View.VISIBLE, main.offlineLayout.getVisibility());
        assertEquals(View.GONE, main.promoLayout.getVisibility());

        start.onBackPressed();
        // The first back press only shows a toast. After 2 s that window has lapsed, so the next
        // press shows the toast again without finishing, and a press right after that finishes the
        // activity.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        start.onBackPressed();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
