/*
 * Robolectric tests of MyWork: sample files are copied into the saved folder, the activity is
 * built, and each tab's list is checked for its row count, opening, sharing and deleting. Files
 * named Other.* are not listed. holdScans blocks the AsyncTask serial executor, so a tap can be
 * checked while the rescan that a delete starts is still pending.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ImageListPager;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MyWork;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyWorkTest {

    private MyWork work;

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Copies a sample from stubs/data/media into the saved folder under name, replacing an earlier
     * copy; mkdirs comes first because a fresh test app may lack the folder.
     */
    private static void save(String media, String name) throws Exception {
        new File(ChangeConstants.Dir_saved_path).mkdirs();
        Files.copy(new File("stubs/data/media/" + media).toPath(), new File(ChangeConstants.Dir_saved_path + name).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /** The page's list once its scan has come back. */
    private RecyclerView tab(int position) {
        // Screens.page turns the pager to position first, so the fragment's view has been created.
        Fragment fragment = Screens.page(work.findViewById(R.id.pager), position);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // The adapter is set only once the fragment's scan comes back; the extra idle lays out the
        // rows so that getChildAt finds them.
        Screens.idleUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Holds the app's background scans back until the latch is counted down, 10 s at most. */
    private static CountDownLatch holdScans() {
        CountDownLatch latch = new CountDownLatch(1);
        // This task occupies the serial executor, so every AsyncTask queued after it, such as the
        // rescan after a delete, waits until the latch opens. The 10 s cap stops a test that never
        // counts down from hanging.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return latch;
    }

    private static String shared(Intent share) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Returns, for example, "image/png Status_2.png": the MIME type, then the last segment of
        // the shared stream URI.
        return share.getType() + " " + share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getLastPathSegment();
    }

    @Test
    public void listsTheSavedStatusImagesToViewShareAndDelete() throws Exception {
        save("status_image_1.png", "Status_1.png");
        save("status_image_2.png", "Status_2.png");
        save("status_image_3.png", "Other.png");
        save("status_video_1.mp4", "Status_3.mp4");
        work = Robolectric.buildActivity(MyWork.class).setup().get();
        TabLayout tabs = work.findViewById(R.id.tabs);
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("Videos", tabs.getTabAt(1).getText().toString());
        RecyclerView images = tab(0);
        // Four files were saved, but this tab lists only the two Status_ PNGs. Other.png is left
        // out, and the MP4 belongs to the Videos tab.
        assertEquals(2, images.getAdapter().getItemCount());

        Screens.tap(images.getChildAt(1).findViewById(R.id.img));
        Intent view = shadowOf(work).peekNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>(view.getStringArrayListExtra("imagepager"));
        // Tapping row 1 opens the pager at position 1 with both listed paths.
        assertEquals(1, view.getIntExtra("currentPos", -1));
        assertEquals(2, paths.size());
        Screens.next(work, ImageListPager.class);

        Screens.tap(images.getChildAt(1).findViewById(R.id.ll_share));
        assertEquals("image/png " + new File(paths.get(1)).getName(), shared(shadowOf(work).getNextStartedActivity()));

        // Holding the rescan keeps the deleted file's row in the grid for the tap below.
        CountDownLatch rescan = holdScans();
        Screens.tap(images.getChildAt(0).findViewById(R.id.ll_delete));
        assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(paths.get(0)).exists());
        // a tap while the rescan refills the list acts on the row that the grid shows
        Screens.tap(images.getChildAt(1).findViewById(R.id.ll_share));
        assertEquals("image/png " + new File(paths.get(1)).getName(), shared(shadowOf(work).getNextStartedActivity()));
        rescan.countDown();
        // Once released, the rescan drops the deleted file, leaving one row.
        Screens.idleUntil(() -> images.getAdapter().getItemCount() == 1);
        assertEquals(1, images.getAdapter().getItemCount());

        // a file that is gone already can't be deleted
        new File(paths.get(1)).delete();
        // Deleting a file that no longer exists shows the failure toast.
        Screens.tap(images.getChildAt(0).findViewById(R.id.ll_delete));
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheSavedStatusVideosToShareAndDelete() throws Exception {
        save("status_video_1.mp4", "Status_3.mp4");
        // The same video saved as Other.mp4 is not listed, so the tab shows one row.
        save("status_video_1.mp4", "Other.mp4");
        work = Robolectric.buildActivity(MyWork.class).setup().get();
        RecyclerView videos = tab(1);
        assertEquals(1, videos.getAdapter().getItemCount());
        View nomedia = Screens.page(work.findViewById(R.id.pager), 1).getView().findViewById(R.id.txt_nomedia);
        assertEquals(View.GONE, nomedia.getVisibility());

        Screens.tap(videos.getChildAt(0).findViewById(R.id.ll_share));
        assertEquals("video/mp4 Status_3.mp4", shared(shadowOf(work).getNextStartedActivity()));

        CountDownLatch rescan = holdScans();
        Screens.tap(videos.getChildAt(0).findViewById(R.id.ll_delete));
        // Only the row's file goes; Other.mp4 stays, so a delete acts on the row's own file and
        // not on the whole folder.
        assertFalse(new File(ChangeConstants.Dir_saved_path + "Status_3.mp4").exists());
        assertTrue(new File(ChangeConstants.Dir_saved_path + "Other.mp4").exists());
        // With the rescan held, the row still shares the name of the file just deleted.
        Screens.tap(videos.getChildAt(0).findViewById(R.id.ll_share));
        assertEquals("video/mp4 Status_3.mp4", shared(shadowOf(work).getNextStartedActivity()));
        rescan.countDown();
        Screens.idleUntil(() -> videos.getAdapter().getItemCount() == 0);
        // When the list becomes empty, the no-media text replaces the hidden one.
        assertEquals(View.VISIBLE, nomedia.getVisibility());
    }

    @Test
    public void anEmptyFolderShowsNoMedia() {
        // No files are saved, so the Images tab scans an empty folder.
        work = Robolectric.buildActivity(MyWork.class).setup().get();
        assertEquals(0, tab(0).getAdapter().getItemCount());
        View nomedia = Screens.page(work.findViewById(R.id.pager), 0).getView().findViewById(R.id.txt_nomedia);
        assertEquals(View.VISIBLE, nomedia.getVisibility());
    }
}
