/*
 * Stand-in for the Qiniu PLDroid streamer callback of a captured frame.
 */
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {
    void onFrameCaptured(Bitmap bitmap);
}
