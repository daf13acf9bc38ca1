/*
 * Stand-in for the fast-blur library's native stack blur (a JNI library, which doesn't load in this
 * host): the same blur, done in place by the Java StackBlur.blur.
 */
package com.solvano.fastblur;

import android.graphics.Bitmap;

class StackNative {

    /** Blurs a mutable ARGB_8888 or RGB_565 bitmap in place. */
    static void blurBitmap(Bitmap bitmap, int radius) {
        StackBlur.blur(bitmap, radius, true);
    }

    /** Blurs width x height ARGB pixels in place. */
    static void blurPixels(int[] pixels, int width, int height, int radius) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        StackBlur.blur(bitmap, radius, true);
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
    }
}
