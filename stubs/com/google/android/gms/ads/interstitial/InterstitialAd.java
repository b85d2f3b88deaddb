// Stand-in for the ad network's SDK, which no registry here serves; see README.md.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad network's interstitial ad. No ad network can be reached here, so a load
 * fails, unless a test has called {@link #fillNextLoad()}: the next load then delivers an ad whose
 * show() reports its dismissal at once.
 */
public class InterstitialAd {

    private static boolean fillNextLoad;
    private FullScreenContentCallback fullScreenContentCallback;

    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        if (fillNextLoad) {
            fillNextLoad = false;
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError("No ad network is reachable for " + adUnitId));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
