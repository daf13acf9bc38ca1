/*
 * Binds Label items into item_home_label with the bean and view variables, and sizes each row to
 * one fifth of the screen width.
 */
package com.ixtevo.main.homepage.adapter

import androidx.databinding.ViewDataBinding

import com.ixtevo.entity.main.list.Label
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.homepage.fragment.ILabelView
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.common.base.RecyclerBindingAdapter

/**
 * The ILabelView's context must be non-null when the adapter is built, or the !! throws.
 */
class LabelAdapter(view: ILabelView) : RecyclerBindingAdapter<Label>(view.getContext()!!) {
    private val view: ILabelView

    init {
        this.view = view
    }

    override fun onBindView(binding: ViewDataBinding?, position: Int, item: Label) {
        binding!!.setVariable(BR.bean, item)
        binding.setVariable(BR.view, view)
        val layoutParams = binding.root.layoutParams
        // Changes the existing layout params in place, so the root must already have them. On a
        // 1080-pixel-wide screen, each label is 216 pixels wide.
        layoutParams.width = ScreenUtils.getScreenWidth(binding.root.context) / 5
    }

    override fun getLayoutId(position: Int, item: Label): Int {
        return R.layout.item_home_label
    }
}
