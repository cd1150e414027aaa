package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;

/**
 * Sets the folder of saved work and loads an app-open ad each time the app comes to the
 * foreground (MyApplication_LifecycleAdapter calls onMoveToForeground on ON_START) and once
 * Splash has the app list.
 */
public class MyApplication extends Application implements LifecycleObserver {

    private AppOpenAd appOpenAd;
    private int adcountADSAppOpen;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ChangeConstants.Dir_saved_path = getExternalFilesDir(null).getAbsolutePath() + "/";
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        loadAd();
    }

    /** Asks for an app-open ad by ChangeConstants.A_type: 1 AdMob, 2 Ad Manager, 3 alternating. */
    public void loadAd() {
        int type = ChangeConstants.A_type;
        if (type == 3) {
            adcountADSAppOpen++;
            type = adcountADSAppOpen % 2 == 0 ? 1 : 2;
        }
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Debug.e("MyApplication", "App open: " + loadAdError.getMessage());
            }
        };
        if (type == 1) {
            AppOpenAd.load(this, ChangeConstants.A_admob_id, new AdRequest.Builder().build(), callback);
        } else if (type == 2) {
            AppOpenAd.load(this, ChangeConstants.A_adx_id, new AdManagerAdRequest.Builder().build(), callback);
        }
    }

    /**
     * Shows a loaded app-open ad and calls back once it is dismissed, or calls back at once when
     * none is loaded.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onShowAdComplete();
            }
        });
        appOpenAd.show(activity);
        appOpenAd = null;
    }
}
