/*
 * Extends the common RichBgWithIconView with an oval outline whose colour steps with the level,
 * and with a corner icon added on first use. The parent's setLevelIconByLevel sets the level icon
 * itself.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * 用户财富等级标识：等级图标，外加按等级区分颜色的头像底框
 */
public class RichBgWithIconView extends com.ixnetor.common.ui.widget.RichBgWithIconView {
    /**
     * Six outline colours, one for each band of ten levels.
     */
    private static final int[] LEVEL_COLORS = {0xFF9E9E9E, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFFF9800, 0xFFF44336};
    private ImageView cornerIcon;

    public RichBgWithIconView(Context context) {
        super(context);
    }

    public RichBgWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFaceBgAndLevelIconByLevel(int level) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        // The band is level / 10 clamped to 0..5: level 27 gives index 2, level 50 and above give
        // index 5, and negative levels give 0. The stroke is 2dp wide, and each call replaces the
        // background with a new drawable.
        bg.setStroke((int) (2 * getResources().getDisplayMetrics().density), LEVEL_COLORS[Math.min(Math.max(level, 0) / 10, LEVEL_COLORS.length - 1)]);
        setBackground(bg);
        setLevelIconByLevel(level);
    }

    /** The corner mark (a rank's first, second or third badge) on the top end of the frame. */
    public void setIconRes(int resId) {
        // The icon is created on the first call and reused after that, so later calls only swap
        // its drawable.
        if (cornerIcon == null) {
            cornerIcon = new ImageView(getContext());
            addView(cornerIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        cornerIcon.setImageResource(resId);
    }
}
