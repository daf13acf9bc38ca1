/*
 * Data-binding adapter that sets a ViewPager's PagerAdapter from the adapter attribute in layout
 * XML.
 */
package com.ixnetor.common.ui.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

object ViewPagerBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["adapter"],
        requireAll = false
    )
    fun setViewPagerAdapter(viewPager: ViewPager, pagerAdapter: PagerAdapter) {
        viewPager.adapter = pagerAdapter
    }
}
