/*
 * Checks that Privacy_policy sets its header, shows a progress dialog while its WebView loads the
 * policy page, and closes the dialog once the page reports finished. The shadow WebView only
 * records the URL it was given, so the test calls the page's own WebViewClient.onPageFinished
 * itself.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Privacy_policy;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PrivacyPolicyTest {

    @Test
    public void loadsThePolicyAndEndsTheDialogWhenThePageHasFinished() {
        Privacy_policy page = Robolectric.buildActivity(Privacy_policy.class).setup().get();
        assertEquals("Privacy Policy", page.<TextView>findViewById(R.id.header_name).getText().toString());
        // The latest dialog is the one that the page opened during setup, and it must still be
        // showing before any page has finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        WebView web = page.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://policy.studio.example/privacy-policy.html", url);
        // Sending the same URL that was loaded mimics the WebView's own finish callback.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(progress.isShowing());
    }
}
