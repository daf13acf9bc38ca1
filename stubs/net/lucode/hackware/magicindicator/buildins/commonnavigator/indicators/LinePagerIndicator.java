/*
 * Stand-in for MagicIndicator's LinePagerIndicator (…commonnavigator.indicators): a 3dp line along
 * the bottom of the selected tab, in the theme's accent colour, sliding with the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Unlike MagicIndicator's LinePagerIndicator, it offers no setters: the colour is the theme accent
 * or dark grey, the height 3dp, and the width the tab's own.
 */
public class LinePagerIndicator extends PositionIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        paint.setColor(found ? accent.data : Color.DKGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] span = currentSpan();
        if (span != null) {
            canvas.drawRect(span[0], getHeight() - lineHeight, span[1], getHeight(), paint);
        }
    }
}
