/* Stand-in for the Google Mobile Ads SDK, which no registry serves: a plain ad service that never fills. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Base of the full-screen formats: a load never fills, so show is never reached. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Answers the load callback with "no fill" on the main thread. */
    public static void answerNoFill(final LoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract static class LoadCallback<T> {
        public void onAdLoaded(T ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
