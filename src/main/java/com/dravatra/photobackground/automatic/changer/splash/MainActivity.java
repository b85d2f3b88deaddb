/*
 * Binds activity_main to a MainActivityViewModel, registers itself as the view-model's listener,
 * and observes two LiveData values before starting the view-model. The observed ad is cached so
 * showInterstitialAd can fall back to going straight to LaunchpadActivity when none has arrived.
 */
package com.dravatra.photobackground.automatic.changer.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dravatra.photobackground.automatic.changer.ISplashViewListener;
import com.dravatra.photobackground.automatic.changer.LaunchpadActivity;
import com.dravatra.photobackground.automatic.changer.R;
import com.dravatra.photobackground.automatic.changer.databinding.ActivityMainBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The launcher: shows the start button once the view-model allows it, then the interstitial ad if
 * one loaded, then the launchpad.
 */
public class MainActivity extends AppCompatActivity implements ISplashViewListener {

    private ActivityMainBinding mainBinding;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil resolves this layout through the app's mapper by its root tag.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        MainActivityViewModel viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainBinding.setViewModel(viewModel);
        viewModel.setAdListener(this);
        viewModel.getStartBtnVisibility().observe(this, isVisible ->
                mainBinding.startBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE));
        viewModel.getInterstitialAd().observe(this, ad -> interstitialAd = ad);
        // Called last, so the listener and both observers are in place first.
        viewModel.initialize();
    }

    @Override
    public void showInterstitialAd() {
        // Null until the view-model's LiveData has delivered an ad.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            gotoNextActivity(LaunchpadActivity.class);
        }
    }

    @Override
    public void gotoNextActivity(Class aClass) {
        startActivity(new Intent(this, aClass));
        // finish removes the splash screen from the back stack.
        finish();
    }
}
