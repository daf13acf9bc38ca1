package com.ixtevo.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps by key (their URL), the least recently used dropped beyond maxBytes. */
public class LruImageCache extends LruCache<String, Bitmap> {

    public LruImageCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
