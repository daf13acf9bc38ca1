/*
 * Supplies a refresh footer whose only visible state is a tip text, switched between the
 * no-more-data and loading messages.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ixnetor.common.R
import com.ixnetor.common.databinding.ViewCommonRefreshFooterBinding
import com.ixnetor.common.util.ResourceUtils

class CommonRefreshFooter : BaseSmartRefreshFooter {
    private var binding: ViewCommonRefreshFooterBinding

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_refresh_footer, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_refresh_footer, this, true)
    }

    /**
     * The text follows the flag on every call, and the method returns false in both cases.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) binding.tvTips.text = ResourceUtils.getString(R.string.no_more_data)
        else binding.tvTips.text = ResourceUtils.getString(R.string.loading_data)
        return false
    }

    /**
     * Drag progress and the start animation are left empty, so the footer does not react to
     * pulling; only the tip text ever changes.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }
}
