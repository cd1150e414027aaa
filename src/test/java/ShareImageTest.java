/*
 * Robolectric tests of ShareImage, opened with "image_uri" pointing at a PNG copied into the saved
 * folder. With banners on, the content waits behind a progress dialog until the ad load answers;
 * without banners it shows at once. Once visible, the image loads, and the share buttons send
 * ACTION_SEND with the file's URI, either to an installed package or to no package.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ShareImage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShareImageTest {

    private String path;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // Each test's app has new folders, so copying without REPLACE_EXISTING finds no earlier
        // Status_7.png.
        path = ChangeConstants.Dir_saved_path + "Status_7.png";
        new File(ChangeConstants.Dir_saved_path).mkdirs();
        Files.copy(new File("stubs/data/media/status_image_2.png").toPath(), new File(path).toPath());
    }

    private ActivityController<ShareImage> create() {
        Intent intent = new Intent().putExtra("image_uri", path);
        // The activity is only created, so tests can inspect the screen before the looper runs
        // pending callbacks; the image test drives it to visible itself.
        return Robolectric.buildActivity(ShareImage.class, intent).create();
    }

    private static String header(ShareImage share) {
        return share.<TextView>findViewById(R.id.header_name).getText().toString();
    }

    @Test
    public void aBannerThatLoadsFirstHoldsTheContentBehindTheDialogUntilTheAdServiceAnswers() {
        // These settings make ShareImage load a banner before its content, as the dialog asserts
        // below show.
        ChangeConstants.App_counter = 100;
        ChangeConstants.B_loader = 1;
        // Each of the banner types 1, 2 and 3 must give the same sequence: dialog first, then
        // content.
        for (int type = 1; type <= 3; type++) {
            ChangeConstants.B_type = type;
            ShareImage share = create().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue("type " + type, progress.isShowing());
            // While the dialog shows, the header is still empty, so the content has not been set
            // up yet.
            assertEquals("", header(share));
            // Idling lets the ad load answer. After that, the dialog is gone, the header is set
            // and the ad area stays hidden.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(progress.isShowing());
            assertEquals("Share Photo", header(share));
            assertEquals(View.GONE, share.findViewById(R.id.ll_ad).getVisibility());
        }
        // reset set the banner counter to 0; after the three loads it ends at 1.
        assertEquals(1, ChangeConstants.adcountADSBanner);
    }

    @Test
    public void withoutBannersTheContentShowsAtOnce() {
        // With B_type 0 no banner is asked for, so the header is set without a dialog or any
        // idling.
        ChangeConstants.B_type = 0;
        ChangeConstants.B_loader = 1;
        ChangeConstants.App_counter = 100;
        ShareImage share = create().get();
        assertEquals("Share Photo", header(share));
        assertEquals(View.GONE, share.findViewById(R.id.ll_ad).getVisibility());
    }

    @Test
    public void showsTheImageAndSharesItWithTheChosenAppOrTheShareSheet() {
        // Driven through start and resume to visible so that the image load and the button clicks
        // run as they would on screen.
        ShareImage share = create().start().resume().visible().get();
        ImageView image = share.findViewById(R.id.img_share);
        // The image is set asynchronously, so the looper is idled until the ImageView has a
        // drawable.
        Screens.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // With this package installed, the first share button aims its intent at that package.
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        share.findViewById(R.id.share_whatup).performClick();
        Intent intent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("image/png", intent.getType());
        // The stream extra ends with the saved file's name, so the share carries the file that
        // "image_uri" named.
        assertTrue(intent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Status_7.png"));

        // No package was installed for this button, so its intent names no package and the system
        // picks the target.
        share.findViewById(R.id.share_twitter).performClick();
        intent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertNull(intent.getPackage());
    }
}
