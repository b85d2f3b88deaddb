/*
 * Hosts the launch screen: a live CameraX preview with capture, flash and lens switching, a
 * gallery picker, and a settings menu of floating buttons. LaunchpadViewModel drives all of it
 * through the ILaunchpadViewListener callbacks this activity implements. The view-model supplies
 * the ProcessCameraProvider through LiveData. Once it arrives, and again on every resume, the
 * preview and image-capture use cases are bound to the current lens selector; pause or stop
 * unbinds them, switching the torch off first. Results of started activities go straight to the
 * view-model, which picks the next step.
 */
package com.dravatra.photobackground.automatic.changer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dravatra.photobackground.automatic.changer.databinding.ActivityLaunchpadBinding;
import com.github.gabrielbb.cutout.CutOut;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;
import iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder;

import java.util.concurrent.Executor;

public class LaunchpadActivity extends AppCompatActivity implements ILaunchpadViewListener {

    private static final String TAG = LaunchpadActivity.class.getName();

    /**
     * Set in onCreate; every view call below goes through it, so none of them may run before
     * onCreate.
     */
    ActivityLaunchpadBinding launchpadBinding;
    private LaunchpadViewModel viewModel;
    /**
     * Null until the provider arrives and bindImageCaptureUseCase runs; a new instance replaces it
     * on each rebind.
     */
    private ImageCapture imageCapture;
    private ProcessCameraProvider cameraProvider;
    private Preview preview;
    private CameraSelector cameraSelector;
    /**
     * Taken from the last bound camera. Both use cases are bound in separate calls, so the
     * image-capture binding's control replaces the preview's. toggleFlash does nothing while this
     * is null.
     */
    private CameraControl cameraControl;
    /**
     * The torch state as last requested; toggleFlash keeps the flash icon in step with it.
     */
    private boolean isFlashEnabled;
    private Animation rotateOpen;
    private Animation rotateClose;
    private Animation fromBottom;
    private Animation toBottom;

    /**
     * Current lens, one of CameraSelector's LENS_FACING constants; toggleCamera flips it and keeps
     * cameraSelector in step.
     */
    int cameraFacing;

    /**
     * In the normal lifecycle onPause has already unbound by now; repeating it is harmless because
     * unbindCameraX only toggles the torch when it is on.
     */
    @Override
    protected void onStop() {
        unbindCameraX();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindCameraX();
    }

    /**
     * Rebinds after a pause. Until the provider arrives this does nothing, and
     * onProcessCameraProvided does the first binding.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindAllCameraUseCases();
    }

    /**
     * Back never finishes directly; the exit dialog's positive tap calls finishAffinity, which
     * closes this activity and those below it in the task.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchpadBinding = DataBindingUtil.setContentView(this,R.layout.activity_launchpad);
        viewModel = new ViewModelProvider(this,LaunchpadViewModel.LaunchpadViewModelFactory.getInstance(getApplication(),this)).get(LaunchpadViewModel.class);
        // A view-model retained across rotation still holds the destroyed screen; this one takes over.
        viewModel.setViewListener(this);
        launchpadBinding.setViewModel(viewModel);
        cameraSelector =  new CameraSelector.Builder().requireLensFacing(cameraFacing).build();
        cameraFacing = CameraSelector.LENS_FACING_FRONT;
        // The observer is tied to this activity's lifecycle, so it fires once the provider is
        // ready, and again with the held provider after re-creation.
        viewModel.getProcessCameraProvider().observe(this,this::onProcessCameraProvided);
        setFlashEnabled(false);
        // The lens starts as front, so this hides the flash icon.
        updateFlashIconOnCameraChange();
        // These must be loaded before settingsTapped can reach setFbaAnimation.
        loadAnimations();
    }


    /**
     * Runs on the main thread from the LiveData observer. Resume, lens switching and flash each
     * check this field for null, so none of them act before it is set.
     */
    void onProcessCameraProvided(ProcessCameraProvider processCameraProvider) {
        this.cameraProvider = processCameraProvider;
        bindAllCameraUseCases();
    }



    /**
     * Clears every use case bound to this lifecycle before binding both again, so a lens change
     * never leaves a use case on the old camera.
     */
    private void bindAllCameraUseCases() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            bindPreviewUseCase();
            bindImageCaptureUseCase();
        }
    }

    /**
     * Loaded once; each tap reuses these Animation objects.
     */
    private void loadAnimations() {
        rotateOpen = AnimationUtils.loadAnimation(this, R.anim.rotate_open_anim);
        rotateClose = AnimationUtils.loadAnimation(this, R.anim.rotate_close_anim);
        fromBottom = AnimationUtils.loadAnimation(this, R.anim.from_bottom_anim);
        toBottom = AnimationUtils.loadAnimation(this, R.anim.to_bottom_anim);
    }

    /**
     * The flag is the view-model's state before its toggle. False means the menu is opening: the
     * three buttons play toBottom and the settings button plays rotateOpen. True plays fromBottom
     * and rotateClose.
     */
    @Override
    public void setFbaAnimation(boolean isClickedFba) {
        if (!isClickedFba) {
            launchpadBinding.fbaPrivacy.startAnimation(toBottom);
            launchpadBinding.fbaRateUs.startAnimation(toBottom);
            launchpadBinding.fbaShareApp.startAnimation(toBottom);
            launchpadBinding.fbaSetting.startAnimation(rotateOpen);
        } else {
            launchpadBinding.fbaPrivacy.startAnimation(fromBottom);
            launchpadBinding.fbaRateUs.startAnimation(fromBottom);
            launchpadBinding.fbaShareApp.startAnimation(fromBottom);
            launchpadBinding.fbaSetting.startAnimation(rotateClose);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden buttons keep their space in the layout.
     */
    @Override
    public void setFbaVisibility(boolean isClickedFba) {
        if (!isClickedFba) {
            launchpadBinding.fbaPrivacy.setVisibility(View.VISIBLE);
            launchpadBinding.fbaRateUs.setVisibility(View.VISIBLE);
            launchpadBinding.fbaShareApp.setVisibility(View.VISIBLE);
        } else {
            launchpadBinding.fbaPrivacy.setVisibility(View.INVISIBLE);
            launchpadBinding.fbaRateUs.setVisibility(View.INVISIBLE);
            launchpadBinding.fbaShareApp.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The main-thread executor; capture callbacks run on it, so they may touch views.
     */
    Executor getExecutor() {
        return ContextCompat.getMainExecutor(this);
    }


    /**
     * Builds a new Preview wired to the on-screen PreviewView and binds it on its own to this
     * activity's lifecycle with the current selector. Any earlier Preview is unbound first.
     */
    private void bindPreviewUseCase() {
        if (cameraProvider == null) {
            return;
        }
        if (preview != null) {
            cameraProvider.unbind(preview);
        }
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(launchpadBinding.previewView.getSurfaceProvider());
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        cameraControl = camera.getCameraControl();
    }

    private void bindImageCaptureUseCase() {
        if (cameraProvider == null) {
            return;
        }
        if (imageCapture != null) {
            cameraProvider.unbind(imageCapture);
        }
        // Minimize-latency mode favours capture speed over image quality.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector,imageCapture);
        cameraControl = camera.getCameraControl();
    }


    /**
     * Flips the flag, swaps the icon and sends the new state to the torch. Example: flag false
     * becomes true, the flash-on icon shows, and enableTorch(true) is sent. With no provider or no
     * camera control nothing changes, so the flag, the icon and the torch stay in agreement.
     */
    @Override
    public void toggleFlash() {
        if (cameraProvider != null) {
            if (cameraControl == null) {
                return;
            }
            if (isFlashEnabled()) {
                setFlashEnabled(false);
                launchpadBinding.ivFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_off_24));
            } else {
                setFlashEnabled(true);
                launchpadBinding.ivFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_on_24));
            }
            cameraControl.enableTorch(isFlashEnabled());
        }
    }

    /**
     * Turning the torch off through toggleFlash also resets the flag and the icon, so the next
     * bind starts dark.
     */
    private void unbindCameraX() {
        if (cameraProvider != null) {
            if (isFlashEnabled) {
                toggleFlash();
            }
            cameraProvider.unbindAll();
        }
    }



    @Override
    public void showPrivacyPage() {
        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home"));
        startActivity(openBrowser);
    }

    @Override
    public void shareApplication(Intent shareIntent) {
        startActivity(shareIntent);
    }

    /**
     * The positive tap only logs; the other two callbacks do nothing.
     */
    @Override
    public void showImageSavedSuccessDialog() {
        DialogHelper.showImageSavedSuccess(this ,new DialogHelper.IUseraction() {
            @Override
            public void onPositiveTap() {
                Log.d(TAG, "onPositiveTap: Image save success dialog dismissed");
            }

            @Override
            public void onNegativeTap() {

            }

            @Override
            public void onDismissed() {

            }
        });
    }

    /**
     * The view-model passes itself as the callback, so the user's choice returns to its
     * onOpenBackgroundRemover or onOpenPhotoEditor.
     */
    @Override
    public void showImageSelectionDialog(Uri uri, DialogHelper.IUserActionOnImageCaptured iUserActionOnImageCaptured) {
        DialogHelper.showUserSelectionDialog(this,iUserActionOnImageCaptured,uri);
    }

    /**
     * The result comes back through onActivityResult under requestCode.
     */
    @Override
    public void openGallery(int requestCode, Intent pickImageIntent) {
        startActivityForResult(pickImageIntent, requestCode);
    }


    /**
     * The URI is passed as a string extra under the key imguri.
     */
    @Override
    public void startBgRemoverActivity(Uri uri) {
        startActivity(new Intent(getApplicationContext(), BGRemoverActivity.class).putExtra("imguri", uri.toString()));
    }

    /**
     * All results, including CutOut's and the editor's, go to the view-model, which sorts them by
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void openPhotoEditor(Uri uri, int requestCode) {
        // The editor reads the image at the path resolved from uri and writes to a new ImageUtils
        // image file. Its result returns under requestCode. On any exception no editor opens, and
        // the user is told the image could not be opened.
        try {

            EditImageActivity.start(this, new ImageEditorIntentBuilder(this, ImageUtils.getFilePath(this,uri), ImageUtils.getImageFile().getPath())
                    .withAddText()
                    .withPaintFeature()
                    .withFilterFeature()
                    .withRotateFeature()
                    .withCropFeature()
                    .withBrightnessFeature()
                    .withSaturationFeature()
                    .withBeautyFeature()
                    .withStickerFeature()
                    .forcePortrait(true)
                    .setSupportActionBarVisibility(false)
                    .build(), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.error_file_not_opened));
        }

    }

    /**
     * CutOut starts its own activity from this one; its result returns under
     * CutOut.CUTOUT_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void openBackgroundRemover(Uri uri) {
        CutOut.activity()
                .src(uri)
                .start(this);

    }

    /**
     * The spinner takes the capture button's place, and the button is GONE, so it can't be tapped
     * until hideProgress.
     */
    @Override
    public void showProgress() {
        launchpadBinding.pbLoading.setVisibility(View.VISIBLE);
        launchpadBinding.ivCapture.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        launchpadBinding.ivCapture.setVisibility(View.VISIBLE);
        launchpadBinding.pbLoading.setVisibility(View.GONE);
    }


    /**
     * Returns true only when the other lens exists and both use cases were rebound to it; the
     * view-model then refreshes the flash icon. Example: on the front lens the target is back. If
     * hasCamera says no, or camera info is unavailable, the state is left unchanged and the toast
     * reads "This device does not have back camera."
     */
    @Override
    public boolean toggleCamera() {
        if (cameraProvider == null) {
            return false;
        }
        int newLensFacing = cameraFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        CameraSelector newCameraSelector = new CameraSelector.Builder().requireLensFacing(newLensFacing).build();
        try {
            if (cameraProvider.hasCamera(newCameraSelector)) {
                cameraFacing = newLensFacing;
                cameraSelector = newCameraSelector;
                bindAllCameraUseCases();
                return true;
            }
        } catch (CameraInfoUnavailableException e) {

        }
        StringBuilder toastMessageString = new StringBuilder("This device does not have ");
        String cameraSide = (newLensFacing == CameraSelector.LENS_FACING_BACK) ? "back" : "front";
        toastMessageString.append(cameraSide).append(" camera.");
        showToast(toastMessageString.toString());
        return false;
    }

    /**
     * The front lens gets no flash icon, and a lit torch is turned off first; any other lens shows
     * the icon.
     */
    @Override
    public void updateFlashIconOnCameraChange() {
        if (cameraFacing == CameraSelector.LENS_FACING_FRONT) {
            if (isFlashEnabled) {
                toggleFlash();
            }
            launchpadBinding.ivFlash.setVisibility(View.INVISIBLE);
        } else {
            launchpadBinding.ivFlash.setVisibility(View.VISIBLE);
        }
    }



    /**
     * The callback runs on the main executor, so the view-model's handlers can update views
     * directly.
     */
    @Override
    public void capturePhoto(ImageCapture.OutputFileOptions outputFileOptions, ImageCapture.OnImageSavedCallback onImageSavedCallback) {
        imageCapture.takePicture(
                outputFileOptions,
                getExecutor(),
                onImageSavedCallback);
    }


    public boolean isFlashEnabled() {
        return isFlashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        isFlashEnabled = flashEnabled;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showExitDialog() {
        DialogHelper.showExitDialog(this, new DialogHelper.IUseraction() {
            @Override
            public void onPositiveTap() {
                finishAffinity();
            }

            @Override
            public void onNegativeTap() {
                Log.d(TAG, "onNegativeTap: Exit dialog dismissed");
            }

            @Override
            public void onDismissed() {

            }
        });
    }

    @Override
    public void showInterstitialAd() {

    }

    @Override
    public void gotoNextActivity(Class aClass) {

    }


    /**
     * The positive tap opens the app's Play Store page with ACTION_VIEW; the negative tap only
     * logs.
     */
    @Override
    public void showRateUsDialog() {
        DialogHelper.showRateUsDialog(this, new DialogHelper.IUseraction() {
            @Override
            public void onPositiveTap() {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.dravatra.photobackground.automatic.changer")));
            }

            @Override
            public void onNegativeTap() {
                Log.d(TAG, "onNegativeTap: rate us dialog dismissed");
            }

            @Override
            public void onDismissed() {

            }
        });
    }
}
