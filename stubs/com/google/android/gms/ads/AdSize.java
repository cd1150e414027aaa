/* Stand-in for the Google Mobile Ads SDK, which no registry serves: a plain ad service that never fills. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
