// Stand-in for the image editor library, which no registry here serves; see README.md.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the image editor library's intent builder, which no registry here serves. The
 * features it is asked for are recorded in the intent; the stand-in editor has no tools to use them.
 */
public class ImageEditorIntentBuilder {

    static final String SOURCE_PATH = "source_path";
    static final String OUTPUT_PATH = "output_path";

    private final Intent intent;
    private final String sourcePath;

    public ImageEditorIntentBuilder(Context context, String sourcePath, String outputPath) {
        this.sourcePath = sourcePath;
        intent = new Intent(context, EditImageActivity.class)
                .putExtra(SOURCE_PATH, sourcePath)
                .putExtra(OUTPUT_PATH, outputPath);
    }

    private ImageEditorIntentBuilder with(String feature, boolean value) {
        intent.putExtra(feature, value);
        return this;
    }

    public ImageEditorIntentBuilder withAddText() {
        return with("add_text", true);
    }

    public ImageEditorIntentBuilder withPaintFeature() {
        return with("paint", true);
    }

    public ImageEditorIntentBuilder withFilterFeature() {
        return with("filter", true);
    }

    public ImageEditorIntentBuilder withRotateFeature() {
        return with("rotate", true);
    }

    public ImageEditorIntentBuilder withCropFeature() {
        return with("crop", true);
    }

    public ImageEditorIntentBuilder withBrightnessFeature() {
        return with("brightness", true);
    }

    public ImageEditorIntentBuilder withSaturationFeature() {
        return with("saturation", true);
    }

    public ImageEditorIntentBuilder withBeautyFeature() {
        return with("beauty", true);
    }

    public ImageEditorIntentBuilder withStickerFeature() {
        return with("sticker", true);
    }

    public ImageEditorIntentBuilder forcePortrait(boolean forcePortrait) {
        return with("force_portrait", forcePortrait);
    }

    public ImageEditorIntentBuilder setSupportActionBarVisibility(boolean isVisible) {
        return with("action_bar_visible", isVisible);
    }

    /** The editor's intent; throws when there is no source path. */
    public Intent build() throws Exception {
        if (sourcePath == null || sourcePath.isEmpty()) {
            throw new Exception("Source image path is missing");
        }
        return intent;
    }
}
