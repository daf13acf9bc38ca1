/*
 * Base adapter for data-binding lists that looks up each position's item in mData and hands it to
 * the subclass for binding and layout choice.
 */
package com.ixnetor.common.base

import android.content.Context

import androidx.databinding.ViewDataBinding

abstract class RecyclerBindingAdapter<T>(context: Context) : BaseRecyclerAdapter<T>(context)  {

    override fun isBindingAdapter(): Boolean {
        return true
    }

    override fun onBindView(binding: ViewDataBinding, position: Int) {
        onBindView(binding, position, mData[position])
    }

    /**
     * Returning the layout id makes each distinct layout its own view type.
     */
    public override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, mData[position])
    }

    /**
     * if use data binding,override this method
     */
    abstract fun onBindView(binding: ViewDataBinding?,
                            position: Int,
                            item: T)

    abstract fun getLayoutId(position: Int, item: T): Int

}
