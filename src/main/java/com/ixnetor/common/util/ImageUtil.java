/*
 * Bitmap helpers for the app's pictures. File decoding runs in two passes: boundedOptions first
 * reads only the picture's size to pick a power-of-two sample, and the real decode then uses that
 * sample. getBitmapFromUrl instead decodes the whole download and scales it down afterwards.
 * Writing to files goes through saveBitmap2file, which both saveBitmap and compressPicture call.
 * Gallery saving goes through MediaStore instead.
 */
package com.ixnetor.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmaps: decoding at a bounded size, scaling, rotating, blurring, marking, and writing to files
 * or to the gallery.
 */
public class ImageUtil {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // The floor of 1 keeps a zero or negative size away from createScaledBitmap, which rejects
        // sizes under 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }

    /**
     * The bitmap with an alpha channel (ARGB_8888), as the blur and the overlays need.
     */
    public static Bitmap getAlphaBitmap(Bitmap bitmap) {
        // An ARGB_8888 bitmap is returned as the same object. Any other bitmap gives an immutable
        // copy (false), so a caller that draws on the result needs its own mutable copy.
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * A blurred copy: scaled down by the radius and back up with filtering.
     */
    public static Bitmap getBlurBitmap(Bitmap bitmap, int radius) {
        // A radius of 1 or less would not shrink the picture, so the bitmap is returned as it is.
        if (bitmap == null || radius <= 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: 400x300 with radius 8 shrinks to 50x37 (integer division). The filtered upscale
        // back to 400x300 spreads each small pixel over about 8x8, which gives the blur. The
        // floors of 1 keep a radius larger than a side from giving a zero size.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(width / radius, 1), Math.max(height / radius, 1), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    public static Bitmap adjustPhotoRotation(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        // Rotates about the centre. createBitmap sizes the result to the rotated bounds, so 90 or
        // 270 degrees swap the width and height.
        matrix.setRotate(degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Flipped left to right (a front camera's picture as the user saw it).
     */
    public static Bitmap mirror(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips the picture. createBitmap moves the mapped bounds back to the
        // origin, so no extra translate is needed.
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        // The drawable's own size is ignored: setBounds stretches it to exactly width x height.
        // That bounds change stays on the drawable after this returns.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * src with mark drawn in its top-right corner, paddingRight and paddingTop dp from the edges.
     */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap mark, int paddingRight, int paddingTop) {
        if (src == null) {
            return null;
        }
        // Draws on a mutable ARGB_8888 copy, so the canvas can draw and src keeps its pixels.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (mark != null) {
            Canvas canvas = new Canvas(result);
            // x is the right edge minus the mark's width minus paddingRight in px, and y is
            // paddingTop in px. Example: a 1080-wide src, a 100-wide mark and 10 dp at density 3
            // give x = 1080 - 100 - 30 = 950 and y = 30.
            canvas.drawBitmap(mark, result.getWidth() - mark.getWidth() - DensityUtil.dip2px(context, paddingRight),
                    DensityUtil.dip2px(context, paddingTop), null);
        }
        return result;
    }

    // ---- decoding

    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        return decodeBitmapFromFile(path, reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * The file decoded at the smallest power-of-two reduction still at least reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight, Bitmap.Config config) {
        BitmapFactory.Options options = boundedOptions(path, reqWidth, reqHeight);
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * As decodeBitmapFromFile, for drawing at densityDpi on res's screen.
     */
    public static Bitmap decodeBitmapFromFile(Resources res, String path, int reqWidth, int reqHeight, Bitmap.Config config, int densityDpi) {
        BitmapFactory.Options options = boundedOptions(path, reqWidth, reqHeight);
        options.inPreferredConfig = config;
        options.inDensity = densityDpi;
        // inDensity is the density the file is treated as made for, and inTargetDensity is the
        // screen's. With inScaled set, the decoder also scales by target/density on top of the
        // sample reduction; for example, 320 to 480 enlarges 1.5x.
        options.inTargetDensity = res.getDisplayMetrics().densityDpi;
        options.inScaled = true;
        return BitmapFactory.decodeFile(path, options);
    }

    private static BitmapFactory.Options boundedOptions(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the next halving still keeps both sides at or above the
        // request. Example: 4000x3000 asked for at 800x600: 2000x1500 passes (2), 1000x750 passes
        // (4), 500x375 fails. Sample 4 therefore decodes 1000x750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        // Must be cleared, or the caller's decode would again return only bounds and a null
        // bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return options;
    }

    /**
     * Downloads the picture (off the main thread), bounded to width x height; null on failure.
     */
    public static Bitmap getBitmapFromUrl(String url, int width, int height) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // The picture is decoded at full size before any scaling, so a large download
                // costs its full memory here.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
                    // Scales by the tighter side to keep the aspect ratio: 2000x1000 into 500x500
                    // gives min(0.25, 0.5) = 0.25, which is 500x250. Pictures already within
                    // bounds are never enlarged.
                    float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                    bitmap = zoomBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
                }
                return bitmap;
            } finally {
                // The stream is closed by the try-with-resources before this finally block
                // disconnects, on success and on failure alike.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A malformed URL, a timeout, and an HTTP error status all throw IOException, so each
            // of them ends here as null.
            return null;
        }
    }

    /**
     * The file path of a picture the system gallery or picker returned.
     */
    public static String getImagePathFromSystemPhotoUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A row whose DATA value is null also gives null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // If the provider refuses the query with a runtime exception, the method returns null
            // instead of throwing.
            return null;
        }
        return null;
    }

    // ---- writing

    public static boolean saveBitmap(String dir, String fileName, Bitmap bitmap, int quality) {
        // Only a name ending in ".png" (in any case) is written as PNG, and PNG ignores quality.
        // Every other name is written as JPEG under the name given.
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return saveBitmap2file(format, bitmap, fileName, dir, quality);
    }

    public static boolean saveBitmap2file(Bitmap.CompressFormat format, Bitmap bitmap, String fileName, String dir, int quality) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        // Creates any missing parent folders, and fails only when the folder is still missing
        // afterwards.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // A file of the same name in that folder is overwritten.
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The picture re-encoded as JPEG at quality in dir; returns the new file's path.
     */
    public static String compressPicture(File file, String dir, int quality) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // The output is named after the current time in milliseconds. The source file is left
        // where it is.
        String name = System.currentTimeMillis() + ".jpg";
        // A file that can't be decoded gives a null bitmap. saveBitmap2file then returns false, so
        // that case also throws, naming the intended output path.
        if (!saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, name, dir, quality)) {
            throw new FileNotFoundException(dir + File.separator + name);
        }
        return dir + File.separator + name;
    }

    /**
     * Adds the picture to the device's gallery; false when it can't.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert gives null when the provider can't create the entry, and nothing is written.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // openOutputStream can return null, which is treated as a failure. Otherwise the
            // picture is written as JPEG at quality 100.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
