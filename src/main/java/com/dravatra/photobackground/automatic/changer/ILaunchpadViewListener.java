/*
 * Extends the splash callbacks, so the launchpad's view also receives the ad and navigation
 * requests. Its methods cover dialogs, gallery and editor launches, camera switching and capture,
 * flash, progress and toasts, each carried out by the implementing view.
 */
package com.dravatra.photobackground.automatic.changer;

import android.content.Intent;
import android.net.Uri;

import androidx.camera.core.ImageCapture;

/**
 * UI requests from LaunchpadViewModel, carried out by LaunchpadActivity.
 */
public interface ILaunchpadViewListener extends ISplashViewListener {

    void setFbaAnimation(boolean isClickedFba);

    void setFbaVisibility(boolean isClickedFba);

    void toggleFlash();

    void showPrivacyPage();

    void shareApplication(Intent shareIntent);

    void showImageSavedSuccessDialog();

    /**
     * The callback has the type that DialogHelper.showUserSelectionDialog takes.
     */
    void showImageSelectionDialog(Uri uri, DialogHelper.IUserActionOnImageCaptured iUserActionOnImageCaptured);

    void openGallery(int requestCode, Intent pickImageIntent);

    void startBgRemoverActivity(Uri uri);

    void openPhotoEditor(Uri uri, int requestCode);

    void openBackgroundRemover(Uri uri);

    void showProgress();

    void hideProgress();

    boolean toggleCamera();

    void updateFlashIconOnCameraChange();

    void capturePhoto(ImageCapture.OutputFileOptions outputFileOptions, ImageCapture.OnImageSavedCallback onImageSavedCallback);

    void showToast(String message);

    void showExitDialog();

    void showRateUsDialog();
}
