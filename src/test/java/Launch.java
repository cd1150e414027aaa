import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Splash;

import java.time.Duration;

/**
 * The start, not a test: the host's part. Starts the services' stand-in, launches Splash as a
 * phone's launcher does, follows the activities that the app starts until Home has its file list,
 * and prints and pictures each screen (target/screens/).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() {
        Screens.useStandIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali", Splash.class.getName());
        // a phone's system creates the manifest's providers at process start
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.lifecycle-process");
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        Screens.idleUntil(() -> Screens.texts(splash).contains("loading in")
                || shadowOf(splash).peekNextStartedActivity() != null);
        Screens.show(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Home home = Screens.next(splash, Home.class);
        Screens.idleUntil(() -> !Home.FilesDataIMG.isEmpty());
        Screens.show(home, "2-home");
        System.out.println("Home's file list: " + Home.FilesDataIMG.size() + " images, " + Home.FilesDataVIDEO.size() + " videos");
        for (int i = 0; i < Home.FilesDataIMG.size(); i++) {
            System.out.println("  image " + Home.FilesDataIMG.get(i).file_name + " " + Home.FilesDataIMG.get(i).file_url);
        }
        for (int i = 0; i < Home.FilesDataVIDEO.size(); i++) {
            System.out.println("  video " + Home.FilesDataVIDEO.get(i).file_name + " " + Home.FilesDataVIDEO.get(i).file_url);
        }
    }
}
