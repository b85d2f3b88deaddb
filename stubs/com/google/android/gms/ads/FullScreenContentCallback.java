// Stand-in for the ad network's SDK, which no registry here serves; see README.md.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's full-screen callback: told when a shown ad is dismissed.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
