package com.solvano.fastblur;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

/**
 * Stack blur over the RGB channels. Every entry point returns null when radius < 1 and returns the
 * bitmap unblurred when radius is 1.
 */
public final class StackBlur extends StackNative {

  /**
   * If you call this method, you need to consider whether you want the original bitmap to be overwritten
   *
   * @param original      -> blur bitmap
   * @param canReuseInBitmap -> Whether you want the original bitmap to be overwritten
   * @return the original bitmap, or a mutable copy of it
   */
  private static Bitmap buildBitmap(final Bitmap original, final boolean canReuseInBitmap) {
    if(original == null)
      throw new NullPointerException("Blur bitmap original isn't null");

    final Bitmap.Config config = original.getConfig();
    // Only ARGB_8888 and RGB_565 pass; other configs throw. Without reuse, a mutable copy is
    // blurred and the original is left unchanged. With reuse the original itself is written, so it
    // must be mutable for setPixels.
    if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.RGB_565)
      return !canReuseInBitmap ? original.copy(config, true) : original;
    else
      throw new RuntimeException("Blur bitmap only supported Bitmap.Config.ARGB_8888 and Bitmap.Config.RGB_565.");

  }

  public static Bitmap blurNatively(final Bitmap original, final int radius, final boolean canReuseInBitmap) {
    if (radius < 1) return null;

    final Bitmap buildBitmap = buildBitmap(original, canReuseInBitmap);
    if (radius == 1) return buildBitmap;

    blurBitmap(buildBitmap, radius);

    return buildBitmap;
  }

  public static Bitmap blurNativelyPixels(final Bitmap original, final int radius, final boolean canReuseInBitmap) {
    if (radius < 1) return null;

    final Bitmap buildBitmap = buildBitmap(original, canReuseInBitmap);
    if (radius == 1) return buildBitmap;

    final int width = buildBitmap.getWidth();
    final int height = buildBitmap.getHeight();

    final int[] pixs = new int[width * height];
    buildBitmap.getPixels(pixs, 0, width, 0, 0, width, height);

    blurPixels(pixs, width, height, radius);

    buildBitmap.setPixels(pixs,  0, width,  0, 0, width, height);

    return buildBitmap;
  }

  public static Bitmap blur(final Bitmap original, final int radius, final boolean canReuseInBitmap) {
    if (radius < 1) return null;

    final Bitmap buildBitmap = buildBitmap(original, canReuseInBitmap);
    if (radius == 1) return buildBitmap;

    final int width = buildBitmap.getWidth();
    final int height = buildBitmap.getHeight();
    final int wh = width * height;
    final int[] pixels = new int[wh];
    buildBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    final int width_1 = width - 1;
    final int height_1 = height - 1;
    // This is the window size, not radius + 1: radius 3 gives 7 stack slots.
    final int radiusPlus1 = radius + radius + 1;

    final short[] reds = new short[wh];
    final short[] greens = new short[wh];
    final short[] blues = new short[wh];

    // Sized for the longer side because it holds column indices in the first pass and row offsets
    // in the second.
    final int[] vMin = new int[Math.max(width, height)];
    // halfRadius is radius + 1, the centre weight. Weights run 1..r+1..1 and sum to (r+1)^2. For
    // radius 3 the weights 1,2,3,4,3,2,1 sum to 16, the table has 4096 entries, and divTable[i] =
    // i / 16, so any weighted sum of 0..255 channel values maps back to 0..255.
    final int halfRadius = radiusPlus1 + 1 >> 1;
    final int halfRadiusSquare = halfRadius * halfRadius * 256;
    final short[] divTable = new short[halfRadiusSquare];
    for (int i = 0; i < halfRadiusSquare; i++) {
      divTable[i] = (short) (i / (halfRadius * halfRadius));
    }

    final int[][] stack = (int[][]) Array.newInstance(int.class, radiusPlus1, 3);
    int pos = 0;
    int stackPos;
    int x, y;
    final int radiusMinus1 = radius + 1;

    int rSum, gSum, bSum;
    int rInSum, gInSum, bInSum;
    int rOutSum, gOutSum, bOutSum;
    int p, rPlusRadiusMinus1;

    // horizontal pass: blur each row into the colour channel arrays
    for (y = 0; y < height; y++) {
      // The window is primed for each row. Pixels left of the edge repeat pixel 0 and pixels right
      // of it repeat the last pixel. Out sums take the centre and left half, in sums the right
      // half.
      rSum = gSum = bSum = rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = 0;

      for (int i = -radius; i <= radius; i++) {
        p = pixels[pos + Math.min(width_1, Math.max(i, 0))];

        final int[] sir = stack[i + radius];
        sir[0] = (p & 0xff0000) >> 16;
        sir[1] = (p & 0x00ff00) >> 8;
        sir[2] = p & 0x0000ff;

        rPlusRadiusMinus1 = radiusMinus1 - Math.abs(i);

        rSum += sir[0] * rPlusRadiusMinus1;
        gSum += sir[1] * rPlusRadiusMinus1;
        bSum += sir[2] * rPlusRadiusMinus1;

        if (i > 0) {
          rInSum += sir[0];
          gInSum += sir[1];
          bInSum += sir[2];
        } else {
          rOutSum += sir[0];
          gOutSum += sir[1];
          bOutSum += sir[2];
        }
      }

      stackPos = radius;

      for (x = 0; x < width; x++) {

        reds[pos] = divTable[rSum];
        greens[pos] = divTable[gSum];
        blues[pos] = divTable[bSum];

        rSum -= rOutSum;
        gSum -= gOutSum;
        bSum -= bOutSum;

        // The stack is a ring buffer. This slot holds the pixel leaving the window and is
        // overwritten with the one entering.
        final int[] sir = stack[(stackPos - radius + radiusPlus1) % radiusPlus1];

        rOutSum -= sir[0];
        gOutSum -= sir[1];
        bOutSum -= sir[2];

        // The clamped index depends only on x, so it is computed on the first row and reused for
        // every other row.
        if (y == 0) {
          vMin[x] = Math.min(x + radius + 1, width_1);
        }
        p = pixels[vMin[x] + y * width];

        sir[0] = (p & 0xff0000) >> 16;
        sir[1] = (p & 0x00ff00) >> 8;
        sir[2] = p & 0x0000ff;

        rInSum += sir[0];
        gInSum += sir[1];
        bInSum += sir[2];

        rSum += rInSum;
        gSum += gInSum;
        bSum += bInSum;

        stackPos = (stackPos + 1) % radiusPlus1;
        final int[] nirps = stack[stackPos % radiusPlus1];

        rOutSum += nirps[0];
        gOutSum += nirps[1];
        bOutSum += nirps[2];

        rInSum -= nirps[0];
        gInSum -= nirps[1];
        bInSum -= nirps[2];

        pos++;
      }
    }

    // vertical pass: blur each column and write back, keeping the alpha channel
    for (x = 0; x < width; x++) {
      rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;

      // Rows above the top clamp to row 0, and output_int stops advancing at the last row so rows
      // below repeat it.
      for (int i = -radius, output_int = -radius * width; i <= radius; i++) {
        final int posit = (x + Math.max(0, output_int));

        final int[] sir = stack[i + radius];

        sir[0] = reds[posit];
        sir[1] = greens[posit];
        sir[2] = blues[posit];

        rPlusRadiusMinus1 = radiusMinus1 - Math.abs(i);

        rSum += reds[posit] * rPlusRadiusMinus1;
        gSum += greens[posit] * rPlusRadiusMinus1;
        bSum += blues[posit] * rPlusRadiusMinus1;

        if (i > 0) {
          rInSum += sir[0];
          gInSum += sir[1];
          bInSum += sir[2];
        } else {
          rOutSum += sir[0];
          gOutSum += sir[1];
          bOutSum += sir[2];
        }

        if (i < height_1) {
          output_int += width;
        }
      }

      stackPos = radius;

      for (y = 0, pos = x; y < height; y++, pos += width) {
        // Alpha is kept from the source pixel, and only RGB comes from the channel arrays. The
        // vertical pass reads nothing else, so writing back into pixels does not disturb its
        // input.
        pixels[pos] = (0xff000000 & pixels[pos]) | (divTable[rSum] << 16) | (divTable[gSum] << 8) | divTable[bSum];

        rSum -= rOutSum;
        gSum -= gOutSum;
        bSum -= bOutSum;

        final int[] sir = stack[((stackPos - radius + radiusPlus1) % radiusPlus1)];

        rOutSum -= sir[0];
        gOutSum -= sir[1];
        bOutSum -= sir[2];

        if (x == 0) {
          // These are row offsets, already multiplied by width, computed during the first column
          // and reused for the rest.
          vMin[y] = Math.min(y + radiusMinus1, height_1) * width;
        }
        p = x + vMin[y];

        sir[0] = reds[p];
        sir[1] = greens[p];
        sir[2] = blues[p];

        rInSum += sir[0];
        gInSum += sir[1];
        bInSum += sir[2];

        rSum += rInSum;
        gSum += gInSum;
        bSum += bInSum;

        stackPos = (stackPos + 1) % radiusPlus1;
        final int[] nirps = stack[stackPos];

        rOutSum += nirps[0];
        gOutSum += nirps[1];
        bOutSum += nirps[2];

        rInSum -= nirps[0];
        gInSum -= nirps[1];
        bInSum -= nirps[2];
      }
    }

    buildBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return buildBitmap;
  }
}
