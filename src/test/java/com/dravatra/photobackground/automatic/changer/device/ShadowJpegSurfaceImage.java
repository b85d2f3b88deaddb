/*
 * Robolectric shadow of ImageReader's SurfaceImage that replaces plane creation. Whatever plane
 * count or format is asked for, each image gets one plane, built by reflection, whose buffer holds
 * a freshly encoded 64×48 black JPEG. Code that reads plane 0 as JPEG bytes therefore gets data it
 * can decode.
 */
package com.dravatra.photobackground.automatic.changer.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/** Test device: every image an ImageReader hands out has one plane holding a small real JPEG. */
@Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
public class ShadowJpegSurfaceImage extends ShadowImageReader.ShadowSurfaceImage {

    /**
     * The real image; the plane class is an inner class, so its constructor takes this image as
     * its first argument.
     */
    @RealObject
    private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long readerUsage) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // ImageIO.write returns false when no JPEG writer is available.
        if (!ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg)) {
            throw new IOException("No JPEG writer");
        }
        Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        // The constructor is private to the platform class, so it is looked up and made accessible
        // by reflection.
        Constructor<?> constructor = planeClass.getDeclaredConstructor(
                Class.forName("android.media.ImageReader$SurfaceImage"), int.class, int.class, ByteBuffer.class);
        constructor.setAccessible(true);
        // A one-element array of the platform plane type, as the caller expects.
        Object planes = Array.newInstance(planeClass, 1);
        Array.set(planes, 0, constructor.newInstance(image, 0, 1, ByteBuffer.wrap(jpeg.toByteArray())));
        return planes;
    }
}
