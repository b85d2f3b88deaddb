/*
 * Robolectric shadow of the camera capture session. A repeating request is answered by a Runnable
 * on the main looper that reports a result and reposts itself 33 ms later. A burst capture draws
 * one frame into each ImageReader surface among a request's targets and reports a result stamped
 * with that reader's image count. report builds a result with converged AE and AWB and inactive
 * AF, copies the request's AF and flash modes, and calls onCaptureStarted then onCaptureCompleted
 * on the caller's executor. At most one repeating loop exists at a time; stopRepeating and close
 * cancel it.
 */
package com.dravatra.photobackground.automatic.changer.device;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Test device: a capture session that answers its repeating request with a result about every
 * 33 ms of the main looper's clock, and a capture by posting a frame into each ImageReader target.
 */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
public class ShadowFramingCaptureSession extends ShadowCameraCaptureSessionImpl {

    /**
     * The real session, passed back to every callback.
     */
    @RealObject
    private CameraCaptureSession session;
    /**
     * Results are posted on the main looper, so the repeating loop only advances when a test idles
     * that looper, for example through TestDevice.settle.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The running repeat loop, or null when none is running.
     */
    private Runnable repeating;

    @Implementation
    @Override
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        // Cancels any earlier loop so a new repeating request replaces it instead of running
        // beside it.
        stopRepeating();
        repeating = new Runnable() {
            // Repeat timestamps count down: -1, then -2, and so on. This keeps them apart from
            // capture timestamps, which come from a reader's image count.
            long timestamp = -1;

            @Override
            public void run() {
                report(request, executor, callback, timestamp--);
                handler.postDelayed(this, 33);
            }
        };
        handler.post(repeating);
        return 1;
    }

    @Implementation
    protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        for (CaptureRequest request : requests) {
            // Stays 0 when no target is an ImageReader surface.
            long timestamp = 0;
            for (Surface target : request.getTargets()) {
                // Targets are matched by the shadow reader's surface class name. Locking and
                // posting the canvas delivers one frame to that reader.
                if (target.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                    target.unlockCanvasAndPost(target.lockCanvas(null));
                    Object reader = ReflectionHelpers.getField(target, "this$0");
                    // The count is read after the frame is posted, so it includes that frame; with
                    // several reader targets, the last one decides the timestamp.
                    timestamp = ((AtomicLong) ReflectionHelpers.getField(reader, "imageCount")).get();
                }
            }
            report(request, executor, callback, timestamp);
        }
        return 1;
    }

    @Implementation
    protected void stopRepeating() {
        if (repeating != null) {
            handler.removeCallbacks(repeating);
            repeating = null;
        }
    }

    @Implementation
    protected void abortCaptures() {
    }

    @Implementation
    @Override
    protected void close() {
        // The loop is stopped first so no result is posted after the session closes.
        stopRepeating();
        super.close();
    }

    private void report(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback, long timestamp) {
        TotalCaptureResultBuilder builder = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_INACTIVE);
        if (request.get(CaptureRequest.CONTROL_AF_MODE) != null) {
            builder.set(CaptureResult.CONTROL_AF_MODE, request.get(CaptureRequest.CONTROL_AF_MODE));
        }
        if (request.get(CaptureRequest.FLASH_MODE) != null) {
            builder.set(CaptureResult.FLASH_MODE, request.get(CaptureRequest.FLASH_MODE));
        }
        TotalCaptureResult result = builder.build();
        // Set by reflection so getRequest on the result returns the request that produced it.
        ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
        // Both callbacks run in one task, so the start always comes before its completion.
        executor.execute(() -> {
            callback.onCaptureStarted(session, request, timestamp, 0);
            callback.onCaptureCompleted(session, request, result);
        });
    }
}
