/*
 * Builds the simulated device the launchpad tests run on. add registers a camera with
 * Robolectric's CameraManager shadow and gives it the characteristics that camera code reads,
 * including a small stream map. launchpad starts the activity and then polls with settle until the
 * activity's imageCapture field is set. shutdown unbinds and shuts down the process-wide camera
 * provider, and jpeg writes a small image file. Tests call add before launchpad and shutdown after
 * each test, because the provider outlives any single activity.
 */
package com.dravatra.photobackground.automatic.changer;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.HighSpeedVideoConfiguration;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import androidx.camera.lifecycle.ProcessCameraProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The device for the launchpad's tests: cameras added through Robolectric's CameraManager, images. */
final class TestDevice {

    /**
     * Camera ids are strings; add accepts any id, and these two are the ones the tests use.
     */
    static final String BACK = "0";
    static final String FRONT = "1";

    /** HAL formats: JPEG (BLOB), PRIVATE and YUV, each at two small sizes. */
    private static StreamConfigurationMap streamMap() {
        int[] formats = {0x21, 0x22, 0x23};
        Size[] sizes = {new Size(640, 480), new Size(320, 240)};
        // Six entries, 3 formats × 2 sizes, filled in that order; durations share the same index
        // i.
        StreamConfiguration[] configurations = new StreamConfiguration[formats.length * sizes.length];
        StreamConfigurationDuration[] durations = new StreamConfigurationDuration[configurations.length];
        int i = 0;
        for (int format : formats) {
            for (Size size : sizes) {
                configurations[i] = new StreamConfiguration(format, size.getWidth(), size.getHeight(), false);
                // 33,333,333 ns is a minimum frame duration of 1/30 s, which matches the 30 fps
                // upper bound of the target range set in add.
                durations[i++] = new StreamConfigurationDuration(format, size.getWidth(), size.getHeight(), 33_333_333L);
            }
        }
        // Every other configuration and duration slot of the map gets an empty array.
        StreamConfiguration[] none = {};
        StreamConfigurationDuration[] noDurations = {};
        return new StreamConfigurationMap(configurations, durations, noDurations, none, noDurations, noDurations,
                none, noDurations, noDurations, none, noDurations, noDurations, none, noDurations, noDurations,
                new HighSpeedVideoConfiguration[0], null, true);
    }

    static void add(String id, int lensFacing, boolean hasFlash) {
        // Starts from empty characteristics; each key below is set through the shadow.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(LENS_FACING, lensFacing);
        shadow.set(SENSOR_ORIENTATION, 90);
        shadow.set(INFO_SUPPORTED_HARDWARE_LEVEL, INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(REQUEST_AVAILABLE_CAPABILITIES, new int[]{REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(15, 30)});
        // The active array and pixel array are 640×480, the largest stream size in the map.
        shadow.set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        shadow.set(SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(640, 480));
        // A maximum digital zoom of 1 means no zoom beyond the sensor's field.
        shadow.set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f);
        shadow.set(FLASH_INFO_AVAILABLE, hasFlash);
        shadow.set(CONTROL_AF_AVAILABLE_MODES, new int[]{CONTROL_AF_MODE_OFF, CONTROL_AF_MODE_AUTO, CONTROL_AF_MODE_CONTINUOUS_PICTURE});
        shadow.set(CONTROL_AE_AVAILABLE_MODES, new int[]{CONTROL_AE_MODE_OFF, CONTROL_AE_MODE_ON});
        shadow.set(CONTROL_AWB_AVAILABLE_MODES, new int[]{CONTROL_AWB_MODE_OFF, CONTROL_AWB_MODE_AUTO});
        shadow.set(SCALER_STREAM_CONFIGURATION_MAP, streamMap());
        Context context = RuntimeEnvironment.getApplication();
        // The camera becomes visible to CameraManager under the given id.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera(id, characteristics);
    }

    /** Lets the camera threads and the main looper run until done is true or millis have passed. */
    static void settle(long millis, BooleanSupplier done) {
        // The deadline uses wall-clock time. Each round advances the main looper 10 ms and sleeps
        // 10 ms, so camera work on other threads can progress. done is checked before every round.
        // On timeout it returns silently, so callers must check their own condition.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
    }

    static void shutdown() throws Exception {
        // getInstance returns a future; get blocks until the provider exists.
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get();
        provider.unbindAll();
        ProcessCameraProvider.shutdown().get();
    }

    /** Starts the launchpad and waits until its camera use cases are bound. */
    static ActivityController<LaunchpadActivity> launchpad() {
        // setup takes the activity through create, start, resume and visible.
        ActivityController<LaunchpadActivity> controller = Robolectric.buildActivity(LaunchpadActivity.class).setup();
        // Polls the activity's private imageCapture field for up to 3000 ms. The controller is
        // returned even if the field is still null, so later assertions are what fail.
        settle(3000, () -> ReflectionHelpers.getField(controller.get(), "imageCapture") != null);
        return controller;
    }

    /** A small real JPEG in the app's cache. */
    static File jpeg(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a 40×30 all-black RGB image as JPEG, replacing any file with that name.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
