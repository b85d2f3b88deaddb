/*
 * Robolectric tests of the launchpad's gallery flow. pick opens the gallery and feeds back a
 * result. The choice dialog then starts the background remover or the photo editor. runAndReturn
 * runs the started library activity and returns its result to the launchpad. Each test adds a
 * single front camera before launching and shuts TestDevice down afterwards.
 */
package com.dravatra.photobackground.automatic.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.github.gabrielbb.cutout.CutOut;
import com.github.gabrielbb.cutout.CutOutActivity;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchpadImageTest {

    private LaunchpadActivity activity;

    @Before
    public void setUp() {
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        activity = TestDevice.launchpad().get();
    }

    @After
    public void tearDown() throws Exception {
        TestDevice.shutdown();
    }

    /** Picks the image in the gallery and returns the choice dialog's intent for it. */
    private ShadowActivity.IntentForResult pick(Uri image, int resultCode) {
        activity.launchpadBinding.ivOpenGallery.performClick();
        // Progress shows while the gallery is open and is hidden after any result, cancelled or
        // not.
        assertEquals(View.VISIBLE, activity.launchpadBinding.pbLoading.getVisibility());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // 1001 is the gallery request code the activity uses.
        assertEquals(1001, pick.requestCode);
        // receiveResult calls the activity's onActivityResult with this code and data. The data
        // carries the image even for a cancel.
        shadowOf(activity).receiveResult(pick.intent, resultCode, new Intent().setData(image));
        assertEquals(View.GONE, activity.launchpadBinding.pbLoading.getVisibility());
        return pick;
    }

    /** Runs the started stand-in activity and hands its result back to the launchpad. */
    private void runAndReturn(Class<? extends Activity> expected, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // Only create() runs, so whatever the library activity returns must be set during
        // onCreate.
        Activity standIn = Robolectric.buildActivity(expected, started.intent).create().get();
        // The shadow exposes the result code and intent the created activity passed to setResult.
        shadowOf(activity).receiveResult(started.intent, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
    }

    @Test
    public void pickedImageOpensTheChoiceDialogAndCancelledPickDoesNot() throws Exception {
        pick(Uri.fromFile(TestDevice.jpeg("cancelled.jpg")), Activity.RESULT_CANCELED);
        // A cancelled pick shows no dialog even though its data carried a URI.
        assertNull(ShadowDialog.getLatestDialog());

        Uri image = Uri.fromFile(TestDevice.jpeg("picked.jpg"));
        pick(image, Activity.RESULT_OK);
        // mUri is ImageView's stored URI, so the dialog shows exactly the picked image.
        assertEquals(image, ReflectionHelpers.getField(ShadowDialog.getLatestDialog().findViewById(R.id.ivImageCaptured), "mUri"));
    }

    @Test
    public void backgroundRemoverResultOpensTheResultScreen() throws Exception {
        pick(Uri.fromFile(TestDevice.jpeg("person.jpg")), Activity.RESULT_OK);
        ShadowDialog.getLatestDialog().findViewById(R.id.llBgRemover).performClick();
        // CutOut's own request code identifies the remover's result.
        runAndReturn(CutOutActivity.class, CutOut.CUTOUT_ACTIVITY_REQUEST_CODE);

        // The follow-up is a plain startActivity, not one for a result, so it is read with
        // getNextStartedActivity.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BGRemoverActivity.class.getName(), result.getComponent().getClassName());
        // imguri holds a file URI string, and its path must name a non-empty PNG.
        File png = new File(Uri.parse(result.getStringExtra("imguri")).getPath());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);
    }

    @Test
    public void backgroundRemoverErrorToastsThatTheFileWasNotOpened() {
        // A file that does not exist in the cache folder makes the remover return an error, which
        // the launchpad shows as a toast.
        pick(Uri.fromFile(new File(activity.getCacheDir(), "missing.jpg")), Activity.RESULT_OK);
        ShadowDialog.getLatestDialog().findViewById(R.id.llBgRemover).performClick();
        runAndReturn(CutOutActivity.class, CutOut.CUTOUT_ACTIVITY_REQUEST_CODE);
        assertEquals(activity.getString(R.string.error_file_not_opened), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoEditorWritesANewImageAndReportsItSaved() throws Exception {
        File image = TestDevice.jpeg("edit.jpg");
        pick(Uri.fromFile(image), Activity.RESULT_OK);
        ShadowDialog.getLatestDialog().findViewById(R.id.llPhotoEditor).performClick();
        // peek leaves the intent queued, so runAndReturn can still take it.
        Intent editor = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // source_path equals the file's path, the value ImageUtils.getFilePath gives for a file:
        // URI.
        assertEquals(image.getPath(), editor.getStringExtra("source_path"));
        File output = new File(editor.getStringExtra("output_path"));
        // 1003 is the editor's request code.
        runAndReturn(EditImageActivity.class, 1003);

        assertTrue(output.length() > 0);
        assertEquals(activity.getString(R.string.image_save_success), ShadowToast.getTextOfLatestToast());
        // save_Btnn belongs to the saved dialog, so its presence shows that dialog opened.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.save_Btnn));
    }

    @Test
    public void photoEditorThatDidNotEditToastsFailure() throws Exception {
        pick(Uri.fromFile(TestDevice.jpeg("unedited.jpg")), Activity.RESULT_OK);
        ShadowDialog.getLatestDialog().findViewById(R.id.llPhotoEditor).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A result of OK with is_image_edited false counts as a failure. This toast is the bare
        // failure string, without the ": " suffix used when a capture fails.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("is_image_edited", false));
        assertEquals(activity.getString(R.string.image_save_failed), ShadowToast.getTextOfLatestToast());
    }
}
