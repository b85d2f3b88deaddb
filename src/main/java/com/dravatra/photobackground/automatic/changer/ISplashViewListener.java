package com.dravatra.photobackground.automatic.changer;

/**
 * UI requests from MainActivityViewModel: show the loaded interstitial ad, or move on to the next
 * screen.
 */
public interface ISplashViewListener {

    void showInterstitialAd();

    void gotoNextActivity(Class aClass);
}
