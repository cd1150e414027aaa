/*
 * Shows an image whose path arrives in the "image_uri" extra and offers buttons that share it,
 * after first deciding how to load a banner ad. onCreate uses the shared ChangeConstants counters
 * to choose a path: LoadBannerAD, then LoadGoogleBanner, then LoadADXBanner or LoadAdmobBanner.
 * LoadContent builds the screen either at once (adtype 0) or only after the banner loads or fails
 * (adtype 1); with no connection it runs straight away. ChangeConstants.adcount is static and is
 * also raised by each click here, so it carries across screens. The lifecycle methods pause,
 * resume and destroy whichever banner view was created.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

public class ShareImage extends LocalActivity implements View.OnClickListener {

    LinearLayout ll_back, ll_next;
    ImageView img_share, share_facebook, share_whatup, share_instagram, share_gplus, share_twitter, share_other;
    private String image_path;

    AdManagerAdView adManagerView;
    AdView admobBAdView;
    FrameLayout ll_ad;
    FrameLayout frmAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_photo);
        mcontext = getActivity();
        // Once the shared click count reaches App_counter, loadAd is called when online and the
        // banner uses adtype 0, so content shows without waiting. Below the threshold, B_loader
        // picks the mode: 0 behaves the same way, and any other value waits behind a progress
        // dialog.
        if (ChangeConstants.adcount >= ChangeConstants.App_counter) {
            if (Utils.isInternetConnected(getActivity())) {
                loadAd(this);
            }
            LoadBannerAD(0);

        } else {
            LoadBannerAD(ChangeConstants.B_loader);
        }
    }

    /**
     * This is the one place the screen's content is built, and it also closes the progress dialog
     * that LoadBannerAD may have opened for adtype 1.
     */
    private void LoadContent() {
        Utils.progressDialogDismiss();
        TextView txt_ad = findViewById(R.id.txt_ad);
        txt_ad.setVisibility(View.GONE);
        Init();
    }

    /**
     * The image path is read from the extras. If the extra is missing, finish() is called, but the
     * rest of this method still runs with image_path left null.
     */
    private void Init() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("image_uri")) {
            image_path = getIntent().getExtras().getString("image_uri");
        } else {
            finish();
        }
        TextView textView = findViewById(R.id.header_name);
        textView.setText("Share Photo");
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        ll_next = findViewById(R.id.ll_next);
        ll_next.setVisibility(View.INVISIBLE);

        img_share = findViewById(R.id.img_share);

        // Glide loads the image off the main thread from the path string into the preview.
        Glide.with(getActivity()).load(image_path).into(img_share);

        share_facebook = findViewById(R.id.share_facebook);
        share_whatup = findViewById(R.id.share_whatup);
        share_instagram = findViewById(R.id.share_instagram);
        share_gplus = findViewById(R.id.share_gplus);
        share_twitter = findViewById(R.id.share_twitter);
        share_other = findViewById(R.id.share_other);

        share_facebook.setOnClickListener(this);
        share_whatup.setOnClickListener(this);
        share_instagram.setOnClickListener(this);
        share_gplus.setOnClickListener(this);
        share_twitter.setOnClickListener(this);
        share_other.setOnClickListener(this);

        // The "more effect" entry is hidden, but its listener is still set; it stores EDITOR_TYPE
        // "MORE" and hands the same image path on to TextMaker.
        LinearLayout ll_more_effect = findViewById(R.id.ll_more_effect);
        ll_more_effect.setVisibility(View.GONE);
        ll_more_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setPref(getActivity(), "EDITOR_TYPE", "MORE");
                Intent i = new Intent(getApplicationContext(), TextMaker.class);
                i.putExtra("image_uri", image_path);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click, back included, raises the static adcount, which onCreate on later screens
        // compares with App_counter.
        ChangeConstants.adcount = ChangeConstants.adcount + 1;
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.share_facebook:
                // Each share button passes the same image path and a different target package name
                // to ChangeConstants.shareImageDialog.
                ChangeConstants.shareImageDialog(getActivity(), image_path, "com.facebook.katana");
                break;
            case R.id.share_whatup:
                ChangeConstants.shareImageDialog(getActivity(), image_path, "com.whatsapp");
                break;
            case R.id.share_instagram:
                ChangeConstants.shareImageDialog(getActivity(), image_path, "com.instagram.android");
                break;
            case R.id.share_gplus:
                ChangeConstants.shareImageDialog(getActivity(), image_path, "com.google.android.apps.plus");
                break;
            case R.id.share_twitter:
                ChangeConstants.shareImageDialog(getActivity(), image_path, "com.twitter.android");
                break;
            case R.id.share_other:
                // Unlike the other buttons, this one passes the app's own name string as the third
                // argument.
                ChangeConstants.shareImageDialog(getActivity(), image_path, getString(R.string.app_name));
                break;

        }
    }

    /**
     * This also raises adcount, so opening this screen and then tapping one button adds 2 in
     * total.
     */
    private void LoadBannerAD(final int adtype) {
        ChangeConstants.adcount++;
        if (Utils.isInternetConnected(getActivity())) {
            if (adtype == 0) {
                LoadGoogleBanner(0);
            } else {
                // Only the waiting mode shows a dialog, because LoadContent will close it once the
                // ad callback fires.
                Utils.progressDialog(getActivity());
                LoadGoogleBanner(1);
            }
        } else {
            // When offline, the ad container is collapsed and the content is built at once, so the
            // screen never waits on the network.
            FrameLayout adContainerView = findViewById(R.id.ll_ad);
            adContainerView.setVisibility(View.GONE);
            LoadContent();
        }
    }

    /**
     * B_type picks the banner source: 4 hides the container, 3 alternates between the two sources,
     * 2 uses AdManagerAdView, 1 uses AdMob AdView, and any other value hides it. With adtype 0,
     * LoadContent runs here before any load starts.
     */
    private void LoadGoogleBanner(final int adtype) {
        ll_ad = findViewById(R.id.ll_ad);
        frmAdView = findViewById(R.id.frmAdView);
        if (adtype == 0) {
            LoadContent();
        }

        if (ChangeConstants.B_type == 4) {
            ll_ad.setVisibility(View.GONE);
            LoadContent();

        } else if (ChangeConstants.B_type == 3) {
            // adcountADSBanner is static, so the alternation carries across screens. For example,
            // 4 becomes 5, which is odd, so the AdManager banner loads; next time 6 is even, so
            // the AdMob banner loads.
            ChangeConstants.adcountADSBanner++;
            if (ChangeConstants.adcountADSBanner % 2 == 0) {
                LoadAdmobBanner(adtype);
            } else {
                LoadADXBanner(adtype);
            }
        } else if (ChangeConstants.B_type == 2) {
            LoadADXBanner(adtype);

        } else if (ChangeConstants.B_type == 1) {
            LoadAdmobBanner(adtype);
        } else {
            ll_ad.setVisibility(View.GONE);
            LoadContent();
        }
    }

    private void LoadADXBanner(final int adtype) {
        adManagerView = new AdManagerAdView(this);
        adManagerView.setAdUnitId(ChangeConstants.B_adx_id);
        adManagerView.setAdSize(AdSize.BANNER);
        // Clearing the frame first means it holds only the newly created banner.
        frmAdView.removeAllViews();
        frmAdView.addView(adManagerView);
        adManagerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                ll_ad.setVisibility(View.GONE);
                // For adtype 0 the content was already built, so a failure here only collapses the
                // ad area.
                if (adtype == 1) {
                    LoadContent();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // LoadContent runs on load or on failure, so the screen builds whatever the ad
                // outcome.
                if (adtype == 1) {
                    LoadContent();
                }
            }
        });
        adManagerView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Same flow as LoadADXBanner, but it uses the AdMob AdView with B_admob_id and a plain
     * AdRequest.
     */
    private void LoadAdmobBanner(final int adtype) {

        admobBAdView = new AdView(this);
        admobBAdView.setAdUnitId(ChangeConstants.B_admob_id);
        admobBAdView.setAdSize(AdSize.BANNER);
        frmAdView.removeAllViews();
        frmAdView.addView(admobBAdView);
        admobBAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                ll_ad.setVisibility(View.GONE);
                if (adtype == 1) {
                    LoadContent();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adtype == 1) {
                    LoadContent();
                }
            }
        });

        admobBAdView.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Either field may be null, because at most one banner type is created per load, or none when
     * ads are off or the device is offline.
     */
    @Override
    public void onPause() {
        if (admobBAdView != null) {
            admobBAdView.pause();
        }
        if (adManagerView != null) {
            adManagerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBAdView != null) {

            admobBAdView.resume();
        }
        if (adManagerView != null) {
            adManagerView.resume();
        }
    }

    /**
     * Exceptions from destroying the banners are caught, so super.onDestroy always runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (admobBAdView != null) {

                admobBAdView.destroy();
            }
            if (adManagerView != null) {
                adManagerView.destroy();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }
}
