/*
 * Robolectric tests of the launchpad camera. Each test registers cameras with TestDevice and
 * launches the activity through launch. It then checks CameraX binding, capture results, the flash
 * icon and torch, and lens switching. The shadows named in @Config replace the capture session,
 * JPEG image and preview surface classes. Private activity fields are read by name through
 * ReflectionHelpers, and TestDevice.shutdown runs after every test.
 */
package com.dravatra.photobackground.automatic.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.dravatra.photobackground.automatic.changer.device.ShadowFramingCaptureSession;
import com.dravatra.photobackground.automatic.changer.device.ShadowJpegSurfaceImage;
import com.dravatra.photobackground.automatic.changer.device.ShadowPreviewSurfaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFramingCaptureSession.class, ShadowJpegSurfaceImage.class, ShadowPreviewSurfaceView.class})
public class LaunchpadCameraTest {

    // Set by launch, which every test calls after adding its cameras.
    private ActivityController<LaunchpadActivity> controller;
    private LaunchpadActivity activity;
    private ProcessCameraProvider provider;

    private void launch() throws Exception {
        controller = TestDevice.launchpad();
        activity = controller.get();
        // get() blocks until the provider's future completes.
        provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get();
    }

    private boolean isBound(String useCase) {
        // The string must equal a field name in LaunchpadActivity, such as "preview", so renaming
        // that field breaks the lookup.
        return provider.isBound((UseCase) ReflectionHelpers.getField(activity, useCase));
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed ones included.
        TestDevice.shutdown();
    }

    @Test
    public void previewAndCaptureBindOnResumeAndUnbindOnPause() throws Exception {
        // Only a front camera exists, so the activity binds that lens on launch.
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        launch();
        assertTrue(isBound("preview"));
        assertTrue(isBound("imageCapture"));
        controller.pause();
        assertFalse(isBound("preview"));
        assertFalse(isBound("imageCapture"));
        controller.resume();
        assertTrue(isBound("preview"));
        assertTrue(isBound("imageCapture"));
    }

    @Test
    public void captureSavesToMediaStoreAndOpensChoiceDialog() throws Exception {
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        launch();
        // The capture is clicked only after this first settle; the second settle passes once a
        // dialog exists.
        TestDevice.settle(500, () -> false);
        activity.launchpadBinding.ivCapture.performClick();
        // The progress bar shows at the click, before the capture result arrives.
        assertEquals(View.VISIBLE, activity.launchpadBinding.pbLoading.getVisibility());
        TestDevice.settle(5000, () -> ShadowDialog.getLatestDialog() != null);

        assertEquals(activity.getString(R.string.image_save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.launchpadBinding.pbLoading.getVisibility());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The MIME type matches the one ImageUtils.getContentValues puts in.
        assertEquals("image/jpeg", insert.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ImageView keeps a URI given to setImageURI in mUri, so a non-null value means the dialog
        // received the saved image's URI.
        Uri shown = ReflectionHelpers.getField(dialog.findViewById(R.id.ivImageCaptured), "mUri");
        assertNotNull(shown);
    }

    @Test
    public void captureInterruptedByPauseHidesProgressAndToastsFailure() throws Exception {
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        launch();
        activity.launchpadBinding.ivCapture.performClick();
        // Pausing right after the click, with no settle in between, interrupts the capture.
        controller.pause();
        TestDevice.settle(3000, () -> ShadowToast.getTextOfLatestToast() != null);
        // Only the prefix is checked: the failure string followed by ": ".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.image_save_failed) + ": "));
        assertEquals(View.GONE, activity.launchpadBinding.pbLoading.getVisibility());
        assertEquals(View.VISIBLE, activity.launchpadBinding.ivCapture.getVisibility());
    }

    private int flashIcon() {
        // Reports the drawable resource the icon was created from, which can be compared with
        // R.drawable ids.
        return shadowOf(activity.launchpadBinding.ivFlash.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flashIsHiddenOnFrontAndTogglesTorchOnBackUntilPause() throws Exception {
        // Launch starts on the front lens, where the flash icon is INVISIBLE and so keeps its
        // space in the layout.
        TestDevice.add(TestDevice.BACK, CameraCharacteristics.LENS_FACING_BACK, true);
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        launch();
        assertEquals(View.INVISIBLE, activity.launchpadBinding.ivFlash.getVisibility());
        activity.launchpadBinding.ivToggleCamera.performClick();
        assertEquals(View.VISIBLE, activity.launchpadBinding.ivFlash.getVisibility());

        activity.launchpadBinding.ivFlash.performClick();
        // The first torch change gets 200 of settle time before its state is read.
        TestDevice.settle(200, () -> false);
        assertEquals(R.drawable.ic_baseline_flash_on_24, flashIcon());
        // The cast unboxes the LiveData value, so assertEquals compares numbers rather than
        // objects.
        assertEquals(TorchState.ON, (int) provider.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA).getTorchState().getValue());
        activity.launchpadBinding.ivFlash.performClick();
        assertEquals(R.drawable.ic_baseline_flash_off_24, flashIcon());
        assertEquals(TorchState.OFF, (int) provider.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA).getTorchState().getValue());

        activity.launchpadBinding.ivFlash.performClick();
        // Pausing with the torch on turns flash off, both in the activity's flag and in the icon.
        controller.pause();
        assertFalse(activity.isFlashEnabled());
        assertEquals(R.drawable.ic_baseline_flash_off_24, flashIcon());
    }

    @Test
    public void toggleCameraRebindsToTheOtherLensWhenThereIsOne() throws Exception {
        TestDevice.add(TestDevice.BACK, CameraCharacteristics.LENS_FACING_BACK, true);
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        launch();
        activity.launchpadBinding.ivToggleCamera.performClick();
        // cameraFacing is read directly from the activity.
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.cameraFacing);
        assertTrue(isBound("preview"));
        assertTrue(isBound("imageCapture"));
        activity.launchpadBinding.ivToggleCamera.performClick();
        assertEquals(CameraSelector.LENS_FACING_FRONT, activity.cameraFacing);
        // Back on the front lens, the flash is hidden again.
        assertEquals(View.INVISIBLE, activity.launchpadBinding.ivFlash.getVisibility());
    }

    @Test
    public void toggleCameraWithOnlyTheFrontLensStaysAndToasts() throws Exception {
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        launch();
        activity.launchpadBinding.ivToggleCamera.performClick();
        // The literal must match the activity's toast text exactly.
        assertEquals("This device does not have back camera.", ShadowToast.getTextOfLatestToast());
        assertEquals(CameraSelector.LENS_FACING_FRONT, activity.cameraFacing);
        // Preview stays bound to the front lens.
        assertTrue(isBound("preview"));
    }
}
