/*
 * Opens MainPage from Home's status button and checks its three tabs against the local
 * StatusServer's data. The text tab has Hindi and English lists with share, copy and edit. The
 * images tab opens ImageListPager and saves or shares a served picture. The video tab saves and
 * shares the served video. Saved files are found by their Status_ prefix and extension in
 * ChangeConstants.Dir_saved_path. Downloads and shares finish after background work, so the tests
 * wait with Screens.idleUntil for the toast or the started intent before they assert.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPTextAD;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ImageListPager;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MainPage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.TextMaker;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusPageTest {

    private MainPage main;

    /**
     * Screens.next fails unless the click on the status button started MainPage, so every test
     * begins on its pager.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Home home = HomeTest.openHome();
        home.findViewById(R.id.btn_status).performClick();
        main = Screens.next(home, MainPage.class);
    }

    /** The list of the fragment's page, laid out. */
    private static RecyclerView list(Fragment fragment) {
        // Idling first lets the page's fragment create and lay out its view, so getView and the
        // list's children exist.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private Fragment page(int position) {
        return Screens.page(main.findViewById(R.id.pager), position);
    }

    /**
     * Null when the folder cannot be listed or holds no match; otherwise whichever matching file
     * listFiles returns first.
     */
    private static File savedFile(String extension) {
        File[] files = new File(ChangeConstants.Dir_saved_path).listFiles((d, name) -> name.startsWith("Status_") && name.endsWith(extension));
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void theTextTabShowsBothListsWithShareCopyAndEdit() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Text Images Video", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        Fragment text = page(0);
        TabLayout textTabs = text.getView().findViewById(R.id.tabs_text);
        assertEquals("Hindi", textTabs.getTabAt(0).getText().toString());
        assertEquals("English", textTabs.getTabAt(1).getText().toString());
        String[] hindi = main.getResources().getStringArray(R.array.hanuman_hindi);
        String[] english = main.getResources().getStringArray(R.array.hanuman_english);
        Fragment hindiList = Screens.page(text.getView().findViewById(R.id.pager_text), 0);
        Fragment englishList = Screens.page(text.getView().findViewById(R.id.pager_text), 1);
        assertEquals(hindi.length, list(hindiList).getAdapter().getItemCount());
        assertEquals(english.length, list(englishList).getAdapter().getItemCount());
        // The second row is checked against hindi[1], so a row's position and the array index must
        // agree.
        View row = list(hindiList).getChildAt(1);

        row.findViewById(R.id.ll_share).performClick();
        // getNextStartedActivity removes the intent it returns, so the later offline check sees
        // only what its own click started.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(hindi[1], share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hindi[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.ll_text_edit).performClick();
        TextMaker maker = Screens.next(main, TextMaker.class);
        assertEquals(hindi[1], maker.<android.widget.TextView>findViewById(R.id.textView).getText().toString());

        Screens.offline();
        row.findViewById(R.id.ll_share).performClick();
        assertEquals("Please Connect the Internet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the share-and-copy list shows no rows until it is given its lines
        RecyclerView unfilled = new RecyclerView(main);
        unfilled.setLayoutManager(new LinearLayoutManager(main));
        unfilled.setAdapter(new ADPTextAD(main));
        // An exact 360 by 800 measure and layout give the list room for rows, so zero children
        // means the adapter reports no items rather than that no layout happened.
        unfilled.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        unfilled.layout(0, 0, 360, 800);
        assertEquals(0, unfilled.getChildCount());
    }

    @Test
    public void theImagesTabOpensThePagerAndSavesTheServedImage() {
        RecyclerView images = list(page(1));
        assertEquals(3, images.getAdapter().getItemCount());
        // Screens.tap sends a down and an up through the window instead of performClick. The third
        // row is tapped, so ImageListPager gets currentPos 2 and opens on that page.
        Screens.tap(images.getChildAt(2).findViewById(R.id.img));
        Intent open = shadowOf(main).peekNextStartedActivity();
        assertEquals(ImageListPager.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("currentPos", -1));
        ImageListPager pager = Screens.next(main, ImageListPager.class);
        ViewPager pages = pager.findViewById(R.id.pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());

        // MainPage's list still answers clicks after ImageListPager was built. The wait needs both
        // the saved file and the completion toast.
        images.getChildAt(0).findViewById(R.id.ll_download).performClick();
        Screens.idleUntil(() -> savedFile(".png") != null && "Download completed.".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap saved = Screens.decode(savedFile(".png"));
        // A width of 320 and the same pixel at (5, 5) as the served status_image_1.png show that
        // the saved picture is the served one.
        assertEquals(320, saved.getWidth());
        assertEquals(Screens.decode(new File("stubs/data/media/status_image_1.png")).getPixel(5, 5), saved.getPixel(5, 5));

        images.getChildAt(1).findViewById(R.id.ll_share).performClick();
        // The share intent arrives only after background work, so the test waits for it. peek
        // leaves the intent in place for getNextStartedActivity.
        Screens.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " image/png", share.getAction() + " " + share.getType());
        // The stream must be a content Uri whose last segment is Status_, digits, then .png.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().matches("content://.*/Status_\\d+\\.png"));
    }

    @Test
    public void anImageThatFailsToDownloadIsNeitherSavedNorShared() {
        list(page(1));
        MainPage.CliclItemsImG("0", 2, Screens.base().replace("wallpaper/API/", "media/missing.png"));
        // Any toast ends the wait. The failed download must then leave no Status_ png and start no
        // share.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        assertNull(savedFile(".png"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theVideoTabSavesAndSharesTheServedVideo() throws Exception {
        RecyclerView videos = list(page(2));
        // The server lists one video, so row 0 is the only row used.
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.getChildAt(0).findViewById(R.id.ll_download).performClick();
        Screens.idleUntil(() -> "Download completed.".equals(ShadowToast.getTextOfLatestToast()));
        // The saved .mp4 must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/media/status_video_1.mp4").toPath()),
                Files.readAllBytes(savedFile(".mp4").toPath()));

        videos.getChildAt(0).findViewById(R.id.ll_share).performClick();
        Screens.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        // Only the Uri's content scheme and its .mp4 ending are checked, not the full path.
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString().startsWith("content://") && uri.toString().endsWith(".mp4"));
    }
}
