/*
 * Holds the launch screen's logic and state across re-creation, and tells the screen what to show
 * through ILaunchpadViewListener. A capture or gallery pick produces an image URI, kept in uri.
 * The image choice dialog, with this object as its callback, then sends that same URI on to the
 * background remover or the photo editor. Activity results arrive through onActivityResult and are
 * sorted by request code. The camera provider is fetched once and published through LiveData, and
 * the nested factory injects the current listener when the view-model is created.
 */
package com.dravatra.photobackground.automatic.changer;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.gabrielbb.cutout.CutOut;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

public class LaunchpadViewModel extends AndroidViewModel implements DialogHelper.IUserActionOnImageCaptured {

    /**
     * Request codes: a gallery result hides the spinner, and an editor result reports save success
     * or failure.
     */
    private static final int RESULT_OPEN_GALLERY_IMG = 1001;
    private static final int RESULT_IMG_EDITOR = 1003;

    private final String TAG = this.getClass().getSimpleName();
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;
    private ILaunchpadViewListener viewListener;
    /**
     * The image last captured or picked. The dialog callbacks read it, so it must be set before
     * the choice dialog opens.
     */
    private Uri uri;
    private VisibilityHelper visibilityHelper;
    /**
     * Menu state, false while the menu is closed; settingsTapped passes it on before flipping it.
     */
    private boolean isClickedFba;

    /**
     * LaunchpadViewModelFactory.create calls this through reflection, so this exact public
     * (Application, ILaunchpadViewListener) signature must stay.
     */
    public LaunchpadViewModel(@NonNull Application application, ILaunchpadViewListener launchpadViewListener) {
        super(application);
        this.viewListener = launchpadViewListener;
        initVisibilityHelper();
    }

    public void setCameraProviderLiveData(MutableLiveData<ProcessCameraProvider> cameraProviderLiveData) {
        this.cameraProviderLiveData = cameraProviderLiveData;
    }

    public void setViewListener(ILaunchpadViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public VisibilityHelper getVisibilityHelper() {
        return visibilityHelper;
    }

    public void setVisibilityHelper(VisibilityHelper visibilityHelper) {
        this.visibilityHelper = visibilityHelper;
    }

    private void initVisibilityHelper() {
        // Capture button shown and spinner hidden at the start.
        visibilityHelper = new VisibilityHelper(true,false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The spinner is hidden for any gallery result, including cancel, because galleryTapped
        // showed it before opening the picker.
        if (requestCode == RESULT_OPEN_GALLERY_IMG) {
            viewListener.hideProgress();
        }
        if (requestCode == RESULT_OPEN_GALLERY_IMG && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                uri = Uri.parse(data.getData().toString());
                viewListener.showImageSelectionDialog(uri, this);
            }
        }

        // OK with a URI opens the result screen, and the library's error code shows a toast. Any
        // other result, such as cancel, does nothing.
        if(requestCode == CutOut.CUTOUT_ACTIVITY_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = CutOut.getUri(data);
                    if(imageUri != null) {
                        viewListener.startBgRemoverActivity( imageUri);
                    }
                } else if (resultCode == CutOut.CUTOUT_ACTIVITY_RESULT_ERROR_CODE) {
                    viewListener.showToast(getApplication().getResources().getString(R.string.error_file_not_opened));
                }


        }
        // Only the editor's is_image_edited extra decides the outcome; resultCode is not checked,
        // and a null intent shows nothing.
        if (requestCode == RESULT_IMG_EDITOR) {
            if (data != null) {
                boolean isImageEdited = data.getBooleanExtra("is_image_edited", false);
                if (isImageEdited) {
                    viewListener.showToast(getApplication().getResources().getString(R.string.image_save_success));
                    viewListener.showImageSavedSuccessDialog();
                } else {
                    viewListener.showToast(getApplication().getResources().getString(R.string.image_save_failed));
                }
            }
        }

    }

    public void cameraTapped() {
        ImageCapture.OutputFileOptions outputOptions;
        // Up to Android 9 (P) the photo goes to a file from ImageUtils. Later releases insert it
        // through MediaStore with ImageUtils' content values. The spinner shows until either
        // callback hides it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            File file = ImageUtils.getImageFile();
            outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        } else {
            ContentValues contentValues = ImageUtils.getContentValues(getApplication().getApplicationContext());
            outputOptions =
                    new ImageCapture.OutputFileOptions
                            .Builder(getApplication().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            .build();
        }
        viewListener.showProgress();
        viewListener.capturePhoto(outputOptions, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                Log.d(TAG, "onImageSaved: Capture photo saved success");
                viewListener.showToast(getApplication().getResources().getString(R.string.image_save_success));
                // The saved URI becomes the one the dialog choices act on.
                uri = outputFileResults.getSavedUri();
                viewListener.showImageSelectionDialog(uri,LaunchpadViewModel.this);
                viewListener.hideProgress();
            }

            @Override
            public void onError(ImageCaptureException e) {
                viewListener.hideProgress();
                Log.e(TAG, "onError: Capture photo save error");
                viewListener.showToast(getApplication().getString(R.string.image_save_failed) + ": " + e.getMessage());
            }
        });
    }


    public void flashTapped() {
        viewListener.toggleFlash();
    }

    public void toggleCameraTapped() {
        boolean isCameraToggled = viewListener.toggleCamera();
        if (isCameraToggled) {
            viewListener.updateFlashIconOnCameraChange();
        }
    }

    public void galleryTapped() {
        viewListener.showProgress();
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        viewListener.openGallery(RESULT_OPEN_GALLERY_IMG, pickImageIntent);
    }

    /**
     * Example: the first tap passes false, so the three buttons become visible and animate open.
     * The flag then becomes true, and the next tap hides them.
     */
    public void settingsTapped() {
        viewListener.setFbaVisibility(isClickedFba);
        viewListener.setFbaAnimation(isClickedFba);
        isClickedFba = !isClickedFba;
    }

    /**
     * Sends the store link as plain text to whichever app handles ACTION_SEND.
     */
    public void shareAppTapped() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String link = "https://play.google.com/store/apps/details?id=com.dravatra.photobackground.automatic.changer";
        shareIntent.putExtra(Intent.EXTRA_TEXT,link);
        viewListener.shareApplication(shareIntent);
    }

    public void rateUsTapped() {
        viewListener.showRateUsDialog();
    }

    public void privacyPolicyTapped() {
        viewListener.showPrivacyPage();
    }



    /**
     * Creates the LiveData and requests the provider only on the first call; later calls, such as
     * from a re-created screen, get the same LiveData. The listener runs on the main executor
     * because setValue must be called on the main thread. On failure the error is logged and the
     * LiveData never gets a value, so the screen never binds the camera.
     */
    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication());
            cameraProviderFuture.addListener(
                    () -> {
                        try {
                            cameraProviderLiveData.setValue(cameraProviderFuture.get());
                        } catch (ExecutionException | InterruptedException e) {
                            Log.e(TAG, "Unhandled exception", e);
                        }
                    },
                    ContextCompat.getMainExecutor(getApplication())
            );
        }
        return cameraProviderLiveData;
    }

    @Override
    public void onPositiveTap() {

    }

    @Override
    public void onNegativeTap() {
        Log.d(TAG, "onNegativeTap: Image selection dismissed");
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onOpenBackgroundRemover() {
        // Uses the URI from the latest capture or pick.
        viewListener.openBackgroundRemover(uri);
    }

    @Override
    public void onOpenPhotoEditor() {
        viewListener.openPhotoEditor(uri, RESULT_IMG_EDITOR);
    }

    /**
     * One factory for the whole process; getInstance swaps in the newest listener, so view-models
     * it creates talk to the current screen.
     */
    public static class LaunchpadViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private ILaunchpadViewListener viewListener;
        private Application mApplication;
        private static LaunchpadViewModelFactory sInstance;

        /**
         * Returns the shared factory, creating it on first use, with the given screen as the
         * listener of the view-models it creates from now on.
         *
         * @param application an application to pass in {@link AndroidViewModel}
         */
        public static LaunchpadViewModelFactory getInstance(@NonNull Application application, ILaunchpadViewListener launchpadViewListener) {
            if (sInstance == null) {
                sInstance = new LaunchpadViewModelFactory(application, launchpadViewListener);
            }
            sInstance.viewListener = launchpadViewListener;
            return sInstance;
        }

        public LaunchpadViewModelFactory(@NonNull Application application, ILaunchpadViewListener launchpadViewListener) {
            this.mApplication = application;
            this.viewListener = launchpadViewListener;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                //noinspection TryWithIdenticalCatches
                try {
                    return modelClass.getConstructor(Application.class,ILaunchpadViewListener.class).newInstance(mApplication,viewListener);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }
}
