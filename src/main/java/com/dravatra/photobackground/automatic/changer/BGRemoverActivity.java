/*
 * Displays the image from the "imguri" extra, loads a banner ad, and wires the save and zoom
 * buttons. Saving renders the background view into a bitmap, writes it as a JPEG and, on success,
 * shows the saved dialog. After a save, the isImageSaved flag lets back leave at once; before one,
 * back asks through the save dialog.
 */
package com.dravatra.photobackground.automatic.changer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dravatra.photobackground.automatic.changer.databinding.ActivityBGRemoverBinding;
import com.google.android.gms.ads.AdRequest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows the image handed over in the "imguri" extra over its background and saves what the
 * background shows to the gallery.
 */
public class BGRemoverActivity extends AppCompatActivity {

    private static final String TAG = BGRemoverActivity.class.getName();

    ActivityBGRemoverBinding binding;
    /**
     * Set after the first successful write and never cleared in this class.
     */
    private boolean isImageSaved;
    private boolean isZoomed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBGRemoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imagePreview.setImageURI(Uri.parse(getIntent().getStringExtra("imguri")));
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.saveBtn.setOnClickListener(v -> saveImage());
        binding.zoomBtn.setOnClickListener(v -> toggleZoom());
    }

    private void toggleZoom() {
        isZoomed = !isZoomed;
        // Scales about the view's pivot: the first tap gives 2x, the second goes back to 1x.
        binding.imagePreview.setScaleX(isZoomed ? 2f : 1f);
        binding.imagePreview.setScaleY(isZoomed ? 2f : 1f);
    }

    /**
     * Writes what the background shows as a JPEG: into MediaStore above API 28, into an ImageUtils
     * file at or below it.
     */
    private void saveImage() {
        binding.pbBgRemover.setVisibility(View.VISIBLE);
        // Sized to the background as laid out. createBitmap rejects a zero width or height, so
        // this needs a measured view.
        Bitmap bitmap = Bitmap.createBitmap(binding.background.getWidth(), binding.background.getHeight(), Bitmap.Config.ARGB_8888);
        binding.background.draw(new Canvas(bitmap));
        // API 28 and below write to a file path. Above it, the MediaStore insert uses
        // RELATIVE_PATH, which only those newer levels support. The stream is closed by
        // try-with-resources either way.
        try (OutputStream outputStream = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? new FileOutputStream(ImageUtils.getImageFile())
                : getContentResolver().openOutputStream(getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageUtils.getContentValues(this)))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            isImageSaved = true;
        } catch (IOException e) {
            Log.e(TAG, "saveImage: ", e);
            // Failure leaves isImageSaved unchanged and shows the error message in a toast.
            Toast.makeText(this, getString(R.string.image_save_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Hidden on both the success and the failure path.
        binding.pbBgRemover.setVisibility(View.GONE);
        if (isImageSaved) {
            DialogHelper.showImageSavedSuccess(this, new DialogHelper.IUseraction() {
                @Override
                public void onPositiveTap() {
                    Log.d(TAG, "onPositiveTap: Image save success dialog dismissed");
                }

                @Override
                public void onNegativeTap() {

                }

                @Override
                public void onDismissed() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (isImageSaved) {
            finish();
            return;
        }
        // Save keeps the activity open, so the next back finishes it. Discard finishes now, and
        // the cross only closes the dialog.
        DialogHelper.showSaveDialog(this, new DialogHelper.IUseraction() {
            @Override
            public void onPositiveTap() {
                saveImage();
            }

            @Override
            public void onNegativeTap() {
                finish();
            }

            @Override
            public void onDismissed() {

            }
        });
    }
}
