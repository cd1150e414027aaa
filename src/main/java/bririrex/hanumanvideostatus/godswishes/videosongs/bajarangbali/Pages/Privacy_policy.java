/*
 * Shows the privacy policy page in a WebView under the shared header bar, with a progress dialog
 * that stays up until the page finishes loading.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

public class Privacy_policy extends LocalActivity {

    LinearLayout ll_back, ll_next;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);

        // The back button only calls onBackPressed, so it behaves like the system back key.
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView = findViewById(R.id.header_name);
        textView.setText("Privacy Policy");
        // The header's next button is set INVISIBLE rather than GONE, so it still takes its space
        // and the title keeps its place.
        ll_next = findViewById(R.id.ll_next);
        ll_next.setVisibility(View.INVISIBLE);

        // The dialog opened here is closed only by onPageFinished below, so a page that never
        // finishes leaves it showing.
        Utils.progressDialog(getActivity());
        mWebView = findViewById(R.id.mWebView);
        mWebView.loadUrl("https://policy.studio.example/privacy-policy.html");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this WebView; the
        // override only closes the progress dialog.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Utils.progressDialogDismiss();
            }
        });
    }
}
