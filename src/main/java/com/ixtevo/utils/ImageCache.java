package com.ixtevo.utils;

/** The app's shared bitmap memory cache, an eighth of the memory the process may use. */
public class ImageCache extends LruImageCache {
    private static ImageCache instance;

    private ImageCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }
}
