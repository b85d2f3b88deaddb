/*
 * Robolectric tests that start BGRemoverActivity on a file URI of an image from TestDevice.jpeg.
 * They drive its save, zoom and back paths through view clicks and the latest shown dialog.
 */
package com.dravatra.photobackground.automatic.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BGRemoverActivityTest {

    private BGRemoverActivity activity;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent().putExtra("imguri", Uri.fromFile(TestDevice.jpeg("cut.png")).toString());
        // setup() runs the activity through create, start and resume, so it is visible before any
        // click.
        activity = Robolectric.buildActivity(BGRemoverActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheImageAndSavesItToTheGallery() {
        ImageView preview = activity.findViewById(R.id.imagePreview);
        assertNotNull(preview.getDrawable());
        // Data binding turns the id save_Btn into the saveBtn field the activity uses.
        activity.findViewById(R.id.save_Btn).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.pbBgRemover).getVisibility());
        // The insert check holds only where the SDK level is above 28, since lower levels write a
        // file instead.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        // save_Btnn identifies the saved dialog shown after a successful save.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.save_Btnn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Once the image is saved, back finishes without asking.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void zoomDoublesThePreviewAndBackToFitted() {
        activity.findViewById(R.id.zoom_Btn).performClick();
        // A delta of 0 demands exact scale values.
        assertEquals(2f, activity.findViewById(R.id.imagePreview).getScaleX(), 0f);
        activity.findViewById(R.id.zoom_Btn).performClick();
        assertEquals(1f, activity.findViewById(R.id.imagePreview).getScaleX(), 0f);
    }

    @Test
    public void backBeforeSavingAsksAndDiscardLeaves() {
        activity.onBackPressed();
        // The cross closes the dialog without leaving; a second back opens a fresh save dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cross_Btn).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.discard_Btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
