// Stand-in for the background remover library, which no registry here serves; see README.md.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the background remover's screen: decodes the source image and writes it unchanged as
 * a PNG in the app's cache, returning RESULT_OK with its Uri; a source that cannot be read or
 * decoded returns CUTOUT_ACTIVITY_RESULT_ERROR_CODE.
 */
public class CutOutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CutOut.SOURCE_EXTRA);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            File png = new File(getCacheDir(), "cutout_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CutOut.RESULT_EXTRA, Uri.fromFile(png)));
        } catch (IOException | RuntimeException e) {
            setResult(CutOut.CUTOUT_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}
