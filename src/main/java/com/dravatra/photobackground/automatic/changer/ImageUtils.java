package com.dravatra.photobackground.automatic.changer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Where the app's images go: its own folder under the shared Pictures directory, as a file up to
 * API 28 and through MediaStore above it.
 */
public class ImageUtils {

    private static final String FOLDER_NAME = "PhotoBackgroundChanger";

    private static String newImageName() {
        return "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000000 + ".jpg";
    }

    /** A new, uniquely named .jpg file in the app's Pictures folder, which is made when missing. */
    public static File getImageFile() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER_NAME);
        folder.mkdirs();
        return new File(folder, newImageName());
    }

    /** MediaStore values for a new JPEG in the app's Pictures folder. */
    public static ContentValues getContentValues(Context context) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, newImageName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + FOLDER_NAME);
        return contentValues;
    }

    /** The file-system path of a file: Uri, or the MediaStore DATA column of a content: Uri. */
    public static String getFilePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
