// Stand-in for the ad network's SDK, which no registry here serves; see README.md.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's load error: why no ad was delivered.
 */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
