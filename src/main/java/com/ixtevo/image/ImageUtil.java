/*
 * Static helpers with no shared state. getBlurBitmap passes the pixels back and forth through
 * boxBlur between two arrays. zoomBitmapKeepAspectRatio works out a size and hands it to
 * zoomBitmap. toRoundBitmap paints the source through a shader into a new bitmap, so the source is
 * left untouched.
 */
package com.ixtevo.image;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Bitmap helpers: decode, size, scale, blur, round, and telling the gallery of a saved image. */
public class ImageUtil {

    public static Bitmap decodeBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** {width, height} of the image file, read without decoding it ({0, 0} if unreadable). */
    public static int[] getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With only the bounds requested, decodeFile fills outWidth and outHeight without
        // allocating pixels; the max with 0 keeps any negative size out of the result.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Scaled so the longer side is maxSide pixels, the proportions kept. */
    public static Bitmap zoomBitmapKeepAspectRatio(Bitmap bitmap, int maxSide) {
        // Example: 4000x3000 with maxSide 1000 gives a scale of 0.25, so 1000x750; a maxSide above
        // the longer side enlarges instead, and the max with 1 keeps a very thin image from
        // getting a zero side.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return zoomBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)));
    }

    /** A blurred copy: three box blurs of the radius (about a Gaussian), across then down. */
    public static Bitmap getBlurBitmap(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Each pass blurs pixels across into temp, then temp down back into pixels, so after the
        // loop the result is in pixels, which is what setPixels reads.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, radius, true);
            boxBlur(temp, pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it, so
                // with radius 2 the first pixel averages 3 samples, not 5; each pixel re-sums its
                // whole window, so the cost grows with the radius.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps the sign bit from turning the alpha negative; the
                    // other channels are masked to 0-255.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** A copy with corners rounded by radius pixels (half the shorter side gives a circle). */
    public static Bitmap toRoundBitmap(Bitmap source, float radius) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A radius of at least half the shorter side makes a circle. Example: 300x200 with radius
        // 100 gives size 200, so the output is 200x200.
        boolean circle = radius * 2 >= size;
        int w = circle ? size : source.getWidth();
        int h = circle ? size : source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (circle) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            // Moves the shader by half the extra width and height, so for 300x200 it shifts 50
            // left and the circle shows the centre square.
            m.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(m);
        }
        paint.setShader(shader);
        new Canvas(out).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return out;
    }

    /** Tells the media store (and so the gallery) of the image saved at path. */
    public static void notifyGalleryScan(Context context, String path, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ignored) {
            // already known to the media store
        }
        // The broadcast is sent whether or not the insert threw.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
