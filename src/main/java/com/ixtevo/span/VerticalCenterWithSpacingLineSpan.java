/*
 * Centres its drawable on the middle of the surrounding text and enlarges the line when the image
 * is taller than the text. Both methods read getDrawable on each call, so a subclass that swaps
 * the drawable is measured and drawn with the new bounds.
 */
package com.ixtevo.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in a line of text, centred on the line's text rather than sitting on its baseline. */
public class VerticalCenterWithSpacingLineSpan extends ImageSpan {

    public VerticalCenterWithSpacingLineSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt text_fm = paint.getFontMetricsInt();
            int textHeight = text_fm.descent - text_fm.ascent;
            int half = d.getBounds().height() / 2;
            int centre = text_fm.ascent + textHeight / 2;
            // Example: ascent -30 and descent 8 give textHeight 38 and centre -11; a 50 px high
            // image has half 25, so ascent becomes -36 and descent becomes 14.
            fm.ascent = fm.top = Math.min(text_fm.ascent, centre - half);
            fm.descent = fm.bottom = Math.max(text_fm.descent, centre + half);
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // (descent + ascent) / 2 is the text's middle relative to baseline y; subtracting half the
        // image height puts the image's top so its middle lands there.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
