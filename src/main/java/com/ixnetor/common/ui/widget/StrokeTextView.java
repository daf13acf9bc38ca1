/*
 * Draws a TextView's text twice. The text layout is first drawn alone as an outline in the stroke
 * colour, then the normal text drawing goes over it, optionally with a linear gradient shader
 * spanning the whole view. Setters only store a value and invalidate, so each change shows on the
 * next onDraw.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.Gravity;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Text with an outline (stroke colour and width) and optionally a gradient fill, horizontal
 * (orientation 0) or vertical (1).
 */
public class StrokeTextView extends YzTextView {
    public static final int GRADIENT_HORIZONTAL = 0;
    public static final int GRADIENT_VERTICAL = 1;
    private float strokeWidthPx;
    private int strokeColor;
    private int[] gradientColors;
    private int gradientOrientation = GRADIENT_HORIZONTAL;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The outline's width in dp.
     */
    public void setStrokeWidth(int strokeWidth) {
        // Converts dp to pixels by screen density, e.g. 2 dp at density 3 gives 6 px.
        setStrokeWidthPx(strokeWidth * getResources().getDisplayMetrics().density);
    }

    protected void setStrokeWidthPx(float strokeWidthPx) {
        this.strokeWidthPx = strokeWidthPx;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setGradientColor(int[] colors) {
        this.gradientColors = colors;
        invalidate();
    }

    public void setGradientOrientation(int orientation) {
        this.gradientOrientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        Layout layout = getLayout();
        if (strokeWidthPx > 0 && layout != null) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on the glyph edges, and the fill drawn next covers its inner
            // half. Doubling the width leaves the set width showing outside the glyphs, e.g. 6 px
            // set gives a 12 px stroke.
            paint.setStrokeWidth(strokeWidthPx * 2);
            paint.setColor(strokeColor);
            canvas.save();
            // Moves the canvas to where TextView places its layout, so the outline lines up with
            // the fill drawn by super.onDraw.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + textVerticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        // A LinearGradient built from a colour array needs at least two colours; with fewer, the
        // shader is cleared and the plain text colour is used.
        if (gradientColors != null && gradientColors.length > 1) {
            paint.setShader(gradientOrientation == GRADIENT_VERTICAL
                    ? new LinearGradient(0, 0, 0, getHeight(), gradientColors, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
        super.onDraw(canvas);
    }

    private int textVerticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (gravity == Gravity.TOP) {
            return 0;
        }
        int boxHeight = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        if (textHeight >= boxHeight) {
            return 0;
        }
        // Matches TextView's vertical gravity. With a 100 px box and 40 px text, bottom gives 60
        // and centre gives 30; text as tall as the box or taller gets 0.
        return gravity == Gravity.BOTTOM ? boxHeight - textHeight : (boxHeight - textHeight) >> 1;
    }
}
