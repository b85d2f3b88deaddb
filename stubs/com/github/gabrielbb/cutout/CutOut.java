// Stand-in for the background remover library, which no registry here serves; see README.md.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the background remover library, which no registry here serves. Its activity,
 * {@link CutOutActivity}, does not remove the background: it only decodes the source image and
 * hands it back as a PNG.
 */
public class CutOut {

    public static final int CUTOUT_ACTIVITY_REQUEST_CODE = 1002;
    public static final int CUTOUT_ACTIVITY_RESULT_ERROR_CODE = Activity.RESULT_FIRST_USER;
    static final String SOURCE_EXTRA = "cutout_source";
    static final String RESULT_EXTRA = "cutout_result";

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The Uri of the PNG in a result, or null when there is none. */
    public static Uri getUri(Intent data) {
        return data == null ? null : data.getParcelableExtra(RESULT_EXTRA);
    }

    public static class ActivityBuilder {
        private Uri source;

        public ActivityBuilder src(Uri source) {
            this.source = source;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CutOutActivity.class).putExtra(SOURCE_EXTRA, source),
                    CUTOUT_ACTIVITY_REQUEST_CODE);
        }
    }
}
