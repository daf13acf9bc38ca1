package com.ixnetor.common.ui.bindingadapter

import androidx.databinding.BindingAdapter
import com.ixnetor.community.ui.widget.SelectableLayout

/**
 * The press-to-talk area of the chat from layout XML: a flag that drops its selection, and the
 * listener of its selection changes.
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
