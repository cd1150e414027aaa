/* Stand-in for the Google Mobile Ads SDK, which no registry serves: a plain ad service that never fills. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Every load of this stand-in ends with this answer. */
    static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
