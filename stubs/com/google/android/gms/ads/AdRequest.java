// Stand-in for the ad network's SDK, which no registry here serves; see README.md.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's request: no ad network can be reached here. It carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
