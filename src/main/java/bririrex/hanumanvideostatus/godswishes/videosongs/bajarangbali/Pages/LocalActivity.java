/*
 * Base of every page: subclasses set mcontext and TAG in onCreate and call loadAd to load an
 * interstitial. The ad network comes from ChangeConstants.I_type, and the ad is shown as soon as
 * it loads.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;

/**
 * Base of every page: the page's context and tag, and the interstitial ad.
 */
public class LocalActivity extends AppCompatActivity {

    /**
     * Subclasses set it to themselves in onCreate.
     */
    public Context mcontext;
    public String TAG = "LocalActivity";
    /**
     * Static, so the alternation for I_type 3 carries on across all pages.
     */
    private static int adcountADSInterstitial;

    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * I_type picks the network as B_type does for banners: 1 AdMob, 2 Ad Manager, 3 alternating,
     * anything else none. A loaded ad is shown and adcount starts again from 0.
     */
    public void loadAd(final Activity activity) {
        int type = ChangeConstants.I_type;
        if (type == 3) {
            adcountADSInterstitial++;
            // Example: the first call makes the counter 1 (odd), giving Ad Manager; the second
            // makes it 2, giving AdMob.
            type = adcountADSInterstitial % 2 == 0 ? 1 : 2;
        }
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // adcount is reset only when an ad really loads; a failed load leaves it counting.
                ChangeConstants.adcount = 0;
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Debug.e(TAG, "Interstitial: " + loadAdError.getMessage());
            }
        };
        // For types other than 1 and 2 nothing is loaded and the callback never runs.
        if (type == 1) {
            InterstitialAd.load(activity, ChangeConstants.I_admob_id, new AdRequest.Builder().build(), callback);
        } else if (type == 2) {
            InterstitialAd.load(activity, ChangeConstants.I_adx_id, new AdManagerAdRequest.Builder().build(), callback);
        }
    }
}
