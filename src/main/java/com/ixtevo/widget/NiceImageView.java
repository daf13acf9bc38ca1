/*
 * Clips the image to a rounded rectangle through its outline; the 8dp radius is converted to
 * pixels once, at construction.
 */
package com.ixtevo.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded corners (a chat video's preview). */
public class NiceImageView extends AppCompatImageView {
    private static final float CORNER_DP = 8f;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's current size is read each time the outline is requested, so rounding
                // follows resizes. Density 3 gives a 24px radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
