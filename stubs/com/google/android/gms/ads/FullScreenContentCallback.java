package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's full-screen callback: told when a shown ad is dismissed.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
