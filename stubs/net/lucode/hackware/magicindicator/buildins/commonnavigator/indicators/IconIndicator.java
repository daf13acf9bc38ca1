/*
 * Stand-in for the IconIndicator of the app's MagicIndicator copy (…commonnavigator.indicators):
 * draws a picture centred under the selected tab, its top mYOffset pixels above the strip's bottom
 * edge; with no picture it draws nothing.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class IconIndicator extends PositionIndicator {
    private final Bitmap bitmap;
    private int mYOffset;

    public IconIndicator(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setmYOffset(int yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] span = currentSpan();
        if (bitmap == null || span == null) {
            return;
        }
        canvas.drawBitmap(bitmap, (span[0] + span[1] - bitmap.getWidth()) / 2, getHeight() - mYOffset, null);
    }
}
