/*
 * Robolectric shadow that gives each SurfaceView one holder. The holder creates its surface on a
 * SurfaceTexture on first use and reuses it afterwards. Its setFixedSize reports a surface change
 * at the requested size at once, so preview code that waits for a sized surface can go on.
 */
package com.dravatra.photobackground.automatic.changer.device;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Test device: a SurfaceView whose holder has a surface and takes the size it is asked for. */
@Implements(SurfaceView.class)
public class ShadowPreviewSurfaceView extends ShadowSurfaceView {

    /**
     * One holder per shadow, so repeated getHolder calls return the same holder and surface.
     */
    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private Surface surface;

        @Override
        public Surface getSurface() {
            if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
            return surface;
        }

        @Override
        public void setFixedSize(int width, int height) {
            // Reports RGBA_8888 at the asked size; for example, setFixedSize(640, 480) is reported
            // as a change to 640×480.
            emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
