/*
 * Draws a horizontal fading edge only on the trailing side: the right edge in left-to-right
 * layouts and the left edge in right-to-left ones, as reported by UiTool.isRTL. The fade length is
 * 30dp, converted to pixels once at construction.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.UiTool

class FadingEdgeEndRecyclerView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    init {
        isHorizontalFadingEdgeEnabled = true;
        setFadingEdgeLength(DensityUtil.dip2px(30f));
    }

    /**
     * Returning 0 hides the fade on this side; otherwise RecyclerView's own scroll-based strength
     * applies.
     */
    override fun getRightFadingEdgeStrength(): Float {
        if (!UiTool.isRTL(context)) {
            return super.getRightFadingEdgeStrength();
        }
        return 0f;
    }

    override fun getLeftFadingEdgeStrength(): Float {
        if (UiTool.isRTL(context)) {
            return super.getLeftFadingEdgeStrength();
        }
        return 0f;
    }
}
