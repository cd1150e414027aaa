/*
 * Launches Splash against the local StatusServer and checks both start paths: online, the app list
 * entry is copied into ChangeConstants and Home opens only after the countdown and the app-open
 * step; offline, Home opens at once. Screens.reset runs before each test, so counters and ad types
 * start at zero. Whether an app-open ad was asked for is read from MyApplication's log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Splash;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SplashTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Each call builds a new Splash through create, start and resume, so one test can launch it
     * twice.
     */
    private static Splash launch() {
        return Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    @Test
    public void onlineCopiesTheAppListEntryAndOpensHomeAfterTheCountdown() {
        Splash splash = launch();
        // B_type turning 1 marks that the app list entry has been copied; reset left it at 0, so
        // the wait cannot end early.
        Screens.idleUntil(() -> ChangeConstants.B_type == 1);
        assertEquals(3, ChangeConstants.App_counter);
        assertEquals(1, ChangeConstants.App_update);
        assertEquals(1, ChangeConstants.A_type);
        assertEquals(1, ChangeConstants.B_loader);
        assertEquals(0, ChangeConstants.N_type);
        assertEquals("test-admob-banner", ChangeConstants.B_admob_id);
        assertEquals("/test/adx-interstitial", ChangeConstants.I_adx_id);
        assertNull("Home waits for the countdown", shadowOf(splash).peekNextStartedActivity());
        Screens.idleUntil(SplashTest::appOpenAsked);
        assertTrue("the app asked for the configured app-open ad", appOpenAsked());

        // the stand-in does not fill the app-open ad, so showAdIfAvailable calls back at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of looper time cover the countdown and the app-open callback, so the next
        // started activity must be Home, and one launch gives APP_OPEN_COUNT 1.
        Screens.next(splash, Home.class);
        assertEquals(1, Utils.getPref(splash, "APP_OPEN_COUNT", 0));
    }

    @Test
    public void offlineOpensHomeAtOnceAndCountsEachLaunch() {
        // With no active network, Home is already started when setup returns, without any idling.
        Screens.offline();
        Screens.next(launch(), Home.class);
        Splash second = launch();
        Screens.next(second, Home.class);
        assertTrue("back from Home leaves the app", second.isFinishing());
        // Two launches give 2, so the count rises on each launch even offline. B_type keeps
        // reset's 0, and with A_type 0 MyApplication.loadAd loads nothing, so no "App open:" line
        // appears.
        assertEquals(2, Utils.getPref(second, "APP_OPEN_COUNT", 0));
        assertEquals(0, ChangeConstants.B_type);
        assertFalse(appOpenAsked());
    }

    @Test
    public void leavingDuringTheCountdownOpensNoHome() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup();
        Screens.idleUntil(SplashTest::appOpenAsked);
        // Splash is destroyed after the ad request but before the countdown ends; a destroyed
        // Splash must start nothing.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    /**
     * MyApplication writes an "App open:" line under its tag only from the load-failure callback,
     * so this is true once a load was asked for and failed.
     */
    private static boolean appOpenAsked() {
        return ShadowLog.getLogsForTag("MyApplication").stream().anyMatch(log -> log.msg.startsWith("App open:"));
    }

    @Test
    public void anAppListWithANonNumberCounterStillOpensHome() throws Exception {
        File dir = Files.createTempDirectory("applist").toFile();
        String list = new String(Files.readAllBytes(new File("stubs/data/applist.json").toPath()), StandardCharsets.UTF_8);
        // The regex allows any spaces around the colon and replaces only the first match, so
        // "app_counter": "3" becomes "app_counter": "many".
        Files.write(new File(dir, "applist.json").toPath(),
                list.replaceFirst("\"app_counter\"\\s*:\\s*\"3\"", "\"app_counter\": \"many\"").getBytes(StandardCharsets.UTF_8));
        // A second server on a free port serves the temp folder; finally stops it even when an
        // assertion fails, and the next reset points BASE_URL back.
        StatusServer server = StatusServer.start(0, dir);
        try {
            ChangeConstants.BASE_URL = "http://127.0.0.1:" + server.port() + "/wallpaper/API/";
            Splash splash = launch();
            Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Screens.next(splash, Home.class);
            // App_update is copied but B_type keeps reset's 0, so copying stops at the bad counter
            // while Splash still reaches Home.
            assertEquals(1, ChangeConstants.App_update);
            assertEquals("the fields after the bad one keep their values", 0, ChangeConstants.B_type);
        } finally {
            server.stop();
        }
    }
}
