/*
 * Stand-in for the Facebook SDK's photo to share.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    /**
     * A public field here; the SDK gives getBitmap() instead.
     */
    public final Bitmap bitmap;

    private SharePhoto(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(bitmap);
        }
    }
}
