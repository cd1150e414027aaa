/*
 * Robolectric tests of Home. With the server that Screens starts reachable, Home's static image
 * and video lists fill from it, and its buttons start MainPage, MyWork and Privacy_policy.
 * Offline, a toast asks for a connection and both lists stay empty.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MainPage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MyWork;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Privacy_policy;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {

    @Before
    public void setUp() {
        // reset points ChangeConstants.BASE_URL at the local server and zeroes the ad settings, so
        // no ads interfere.
        Screens.reset();
        // The lists are static, so without clearing them a test would see the previous test's
        // entries.
        Home.FilesDataIMG.clear();
        Home.FilesDataVIDEO.clear();
    }

    /** Home as Splash opens it, once its file list has come. */
    public static Home openHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The list arrives through background work, so the main looper is idled until at least one
        // image is listed or 15 s pass.
        Screens.idleUntil(() -> !Home.FilesDataIMG.isEmpty());
        return home;
    }

    @Test
    public void fillsTheListsFromTheServiceAndOpensItsPages() {
        Home home = openHome();
        assertEquals(3, Home.FilesDataIMG.size());
        assertEquals(1, Home.FilesDataVIDEO.size());
        assertEquals("status_image_2.png", Home.FilesDataIMG.get(1).file_name);
        // A video's URL is the server base with "wallpaper/API/" replaced by the media path, e.g.
        // ".../media/status_video_1.mp4".
        assertEquals(Screens.base().replace("wallpaper/API/", "media/status_video_1.mp4"), Home.FilesDataVIDEO.get(0).file_url);

        home.findViewById(R.id.btn_status).performClick();
        Screens.next(home, MainPage.class);
        home.findViewById(R.id.btn_my_work).performClick();
        Screens.next(home, MyWork.class);
        home.findViewById(R.id.btn_privacy).performClick();
        Screens.next(home, Privacy_policy.class);
    }

    @Test
    public void offlineLeavesTheListsEmptyAndSaysSo() {
        // With no active network, Home shows the toast instead of asking the server.
        Screens.offline();
        Robolectric.buildActivity(Home.class).setup();
        assertEquals("Please Connect the Internet.", ShadowToast.getTextOfLatestToast());
        assertTrue(Home.FilesDataIMG.isEmpty() && Home.FilesDataVIDEO.isEmpty());
    }
}
