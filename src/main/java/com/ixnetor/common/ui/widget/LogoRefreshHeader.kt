/*
 * A refresh header whose logo grows with the pull distance and plays its frame animation once
 * refreshing starts; the other header callbacks are left to BaseSmartRefreshHeader.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ixnetor.common.R

class LogoRefreshHeader : BaseSmartRefreshHeader {
    private lateinit var iv_logo:ImageView

    /**
     * 实例化
     */
    constructor(context: Context) : super(context) {//java版本
        LayoutInflater.from(getContext()).inflate(R.layout.view_logo_refresh_header, this)
        iv_logo = findViewById(R.id.iv_logo)
    }

    /**
     * 实例化
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {//xml版本
        LayoutInflater.from(getContext()).inflate(R.layout.view_logo_refresh_header, this)
        iv_logo = findViewById(R.id.iv_logo)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        (iv_logo.drawable as AnimationDrawable).run {
            start()
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Scale rises linearly from half size at percent 0 to full size at 1, and percent above 1
        // keeps growing it, e.g. 1.4 gives 1.2.
        iv_logo.scaleX = (0.5f + percent*0.5f)
        iv_logo.scaleY = (0.5f + percent*0.5f)
    }
}
