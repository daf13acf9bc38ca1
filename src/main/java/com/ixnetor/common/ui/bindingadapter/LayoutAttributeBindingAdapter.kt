/*
 * Each adapter takes a Float, truncates it to Int and writes it into the view's existing
 * LayoutParams. It then reassigns the params to the view so that a new layout pass is requested.
 * The params must already exist, which means the view has to be inflated or attached first.
 */
package com.ixnetor.common.ui.bindingadapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

/**
 * 通过BindingAdapter设置布局的宽高与外边距
 */
object LayoutAttributeBindingAdapter {

    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, width: Float) {
        val layoutParams = view.layoutParams
        // toInt truncates toward zero, so 12.7f becomes 12 px. Writing the field alone would not
        // relayout the view; the reassignment on the next line does.
        layoutParams.width = width.toInt()
        view.layoutParams = layoutParams
    }

    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        val layoutParams = view.layoutParams
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }

    @BindingAdapter("android:layout_marginStart")
    @JvmStatic
    fun setLayoutMarginStart(view: View, marginStart: Float) {
        // The margin setters cast to MarginLayoutParams and throw ClassCastException when the
        // parent supplies params without margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // marginStart follows layout direction, so in RTL it lands on the right, unlike topMargin
        // and bottomMargin.
        params.marginStart = marginStart.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun setLayoutMarginTop(view: View, marginTop: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginTop.toInt()
        view.layoutParams = params
    }


    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(view: View, marginEnd: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = marginEnd.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("android:layout_marginBottom")
    @JvmStatic
    fun setLayoutMarginBottom(view: View, marginBottom: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = marginBottom.toInt()
        view.layoutParams = params
    }

}
