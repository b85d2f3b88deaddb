/*
 * Stores two flags, one for the capture button and one for the loading spinner, and returns each
 * as View.VISIBLE or View.GONE for a layout to read.
 */
package com.dravatra.photobackground.automatic.changer;

import android.view.View;

public class VisibilityHelper {
    private boolean isIvCaptureVisible;
    private boolean isPbLoadingVisible;

    public VisibilityHelper(boolean isIvCaptureVisible, boolean isPbLoadingVisible) {
        this.isIvCaptureVisible = isIvCaptureVisible;
        this.isPbLoadingVisible = isPbLoadingVisible;
    }

    /**
     * Returns an int despite the "is" prefix: VISIBLE when the flag is true, GONE otherwise.
     */
    public int isIvCaptureVisible() {
        return (isIvCaptureVisible) ? View.VISIBLE : View.GONE;
    }

    public void setIvCaptureVisible(boolean ivCaptureVisible) {
        isIvCaptureVisible = ivCaptureVisible;
    }



    public int isPbLoadingVisible() {
        return (isPbLoadingVisible) ? View.VISIBLE : View.GONE;
    }

    public void setPbLoadingVisible(boolean pbLoadingVisible) {
        isPbLoadingVisible = pbLoadingVisible;
    }
}
