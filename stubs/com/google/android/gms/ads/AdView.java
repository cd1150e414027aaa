/* Stand-in for the Google Mobile Ads SDK, which no registry serves: a plain ad service that never fills. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
