/*
 * Runs a startup screen: the constructor starts loading an interstitial ad and exposes two
 * LiveData values, whether the start button is visible and the loaded ad, which is null when
 * loading fails. The button shows when initialize's 4000 ms timer fires, or at once if the ad
 * fails. The view registers an ISplashViewListener through setAdListener; startUsingApp hands
 * control to it, and dismissing the ad tells it to move to LaunchpadActivity. Both paths read
 * viewListener, so it has to be set before either runs.
 */
package com.dravatra.photobackground.automatic.changer.splash;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravatra.photobackground.automatic.changer.ISplashViewListener;
import com.dravatra.photobackground.automatic.changer.LaunchpadActivity;
import com.dravatra.photobackground.automatic.changer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivityViewModel extends AndroidViewModel {
    private final String TAG = getClass().getSimpleName();

    private MutableLiveData<Boolean> startBtnVisibilityLive;
    private MutableLiveData<InterstitialAd> mInterstitialAdLive = null;
    private ISplashViewListener viewListener;
    private Application application;

    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        startBtnVisibilityLive = new MutableLiveData<>();
        mInterstitialAdLive = new MutableLiveData<>();
        // Starts hidden so the button appears only after the delay or an ad failure.
        startBtnVisibilityLive.setValue(false);
        // Loading starts in the constructor, so each ViewModel instance makes one ad request, and
        // a configuration change that keeps the ViewModel does not repeat it.
        loadInterstitial();
    }

    public LiveData<Boolean> getStartBtnVisibility() {
        return startBtnVisibilityLive;
    }

    public LiveData<InterstitialAd> getInterstitialAd() {
        return mInterstitialAdLive;
    }

    public void startUsingApp() {
        // Only delegates; this class never shows the ad itself.
        viewListener.showInterstitialAd();

    }

    public void initialize() {
        // The no-argument Handler uses the calling thread's Looper, so initialize must run on the
        // main thread for the later setValue to be allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startBtnVisibilityLive.setValue(true);
            }
        }, 4000);
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(application.getApplicationContext(), application.getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Log.i(TAG, "onAdLoaded");
                // The dismiss callback is set before the ad is published, so any observer that
                // shows it already has navigation wired.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        viewListener.gotoNextActivity(LaunchpadActivity.class);
                    }
                });
                mInterstitialAdLive.setValue(interstitialAd);

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Without an ad, show the start button right away.
                Log.i(TAG, loadAdError.getMessage());
                // Setting null notifies observers, which a LiveData with no value never does, so
                // they learn no ad is coming.
                mInterstitialAdLive.setValue(null);
                startBtnVisibilityLive.setValue(true);
            }
        });

    }


    public void setAdListener(ISplashViewListener viewListener) {
        this.viewListener = viewListener;
    }


}
