// Stand-in for the image editor library, which no registry here serves; see README.md.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the image editor's screen: it has no editing tools. It writes the decoded source
 * image to the output path and returns RESULT_OK with "is_image_edited", true when the output was
 * written and false when not.
 */
public class EditImageActivity extends Activity {

    public static void start(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(ImageEditorIntentBuilder.SOURCE_PATH));
        boolean isImageEdited = false;
        if (bitmap != null) {
            try (OutputStream out = new FileOutputStream(getIntent().getStringExtra(ImageEditorIntentBuilder.OUTPUT_PATH))) {
                isImageEdited = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                isImageEdited = false;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("is_image_edited", isImageEdited));
        finish();
    }
}
