/*
 * Both public methods do their work on a new thread and call the callback's finish on the main
 * looper, so finish always runs on the UI thread. The file path first reads only the bounds, then
 * decodes with a sample size. The bitmap path scales or copies the given bitmap. Both end in
 * write, which recycles the bitmap it gets, so the caller's source bitmap is never the one
 * recycled.
 */
package com.ixtevo.image.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shrinks a photo for upload: decoded at a power-of-two reduction so its longer side is at most
 * MAX_SIDE pixels and written as a JPEG of quality QUALITY, on a worker thread.
 */
public class TinyCompressUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void compressToFile(String sourcePath, String targetPath, YzTinyCallback callback) {
        new Thread(() -> {
            boolean success = compress(sourcePath, targetPath);
            MAIN.post(() -> callback.finish(success));
        }, "tiny-compress").start();
    }

    /** Writes the bitmap (scaled down as a photo is) to targetPath on a worker thread. */
    public static void compressBitmapToFile(Bitmap source, String targetPath, YzTinyCallback callback) {
        new Thread(() -> {
            int sample = 1;
            // Integer halving until the longer side fits. Example: 4000 pixels tries 2 (2000,
            // still too big), then 4 (1000), so sample is 4.
            while (Math.max(source.getWidth(), source.getHeight()) / sample > MAX_SIDE) {
                sample *= 2;
            }
            Bitmap bitmap = sample == 1 ? source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false)
                    : Bitmap.createScaledBitmap(source, source.getWidth() / sample, source.getHeight() / sample, true);
            boolean success = bitmap != null && write(bitmap, targetPath);
            MAIN.post(() -> callback.finish(success));
        }, "tiny-compress").start();
    }

    private static boolean compress(String sourcePath, String targetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        // Sizes of 0 or less mean the file could not be read as an image, so the method returns
        // false before any pixels are decoded.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        // A fresh Options clears inJustDecodeBounds, and the power-of-two sample lets the decoder
        // skip pixels instead of scaling afterwards.
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return false;
        }
        return write(bitmap, targetPath);
    }

    private static boolean write(Bitmap bitmap, String targetPath) {
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            // The result of mkdirs is ignored; if the folder still does not exist, opening the
            // stream throws and write returns false.
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (Exception e) {
            return false;
        } finally {
            // The bitmap is recycled on success and on failure alike, so write must only get a
            // bitmap made for it.
            bitmap.recycle();
        }
    }
}
