/* Stand-in for the Google Mobile Ads SDK, which no registry serves: a plain ad service that never fills. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
