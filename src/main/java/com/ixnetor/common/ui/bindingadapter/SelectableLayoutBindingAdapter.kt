package com.ixnetor.common.ui.bindingadapter

import androidx.databinding.BindingAdapter
import com.ixnetor.community.ui.widget.SelectableLayout

/**
 * The chat's emoji-panel tabs from layout XML: a flag that drops their selection, and the
 * listener of their selection changes.
 */
object SelectableLayoutBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["cancelSelected"], requireAll = false)
    fun cancelSelected(view: SelectableLayout, cancel: Boolean) {
        view.cancelSelected(cancel)
    }

    @JvmStatic
    @BindingAdapter(value = ["onSelected"], requireAll = false)
    fun setOnSelectedListener(view: SelectableLayout, listener: SelectableLayout.OnSelectedListener?) {
        view.setOnSelectedListener(listener)
    }
}
