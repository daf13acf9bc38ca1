package com.ixtevo.span;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.MD5Utils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Small images by URL for spans in text (badges, icons): kept in memory and as files in the cache
 * directory set at start; a missing one is downloaded once on a worker thread.
 */
public class DrawableCacheHelper {
    private static DrawableCacheHelper instance;
    private final LruCache<String, Bitmap> memory = new LruCache<>(100);
    private final Set<String> fetching = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private File cacheDir;

    public static synchronized DrawableCacheHelper getInstance() {
        if (instance == null) {
            instance = new DrawableCacheHelper();
        }
        return instance;
    }

    public void initCacheDir(String dir) {
        cacheDir = new File(dir, "span_drawable");
        FileUtil.isNotExistCreateDir(cacheDir);
    }

    /** The image if it is at hand (memory or cache file), else null. */
    public Drawable get(Resources resources, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Bitmap bitmap = memory.get(url);
        if (bitmap == null && cacheDir != null) {
            File file = file(url);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memory.put(url, bitmap);
                }
            }
        }
        return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
    }

    /** Downloads the image into the cache, then runs onReady on the main thread. */
    public void fetch(final String url, final Runnable onReady) {
        if (cacheDir == null) {
            return;
        }
        synchronized (fetching) {
            if (!fetching.add(url)) {
                return;
            }
        }
        new Thread(() -> {
            boolean ok = FileUtil.downloadFile(file(url), url, null);
            synchronized (fetching) {
                fetching.remove(url);
            }
            if (ok) {
                main.post(onReady);
            }
        }, "span-drawable").start();
    }

    private File file(String url) {
        return new File(cacheDir, MD5Utils.getMD5Str32byte(url));
    }
}
