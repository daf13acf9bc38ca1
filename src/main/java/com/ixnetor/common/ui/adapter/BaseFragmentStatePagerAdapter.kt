/*
 * Serves a fixed array of already-created Fragments to a ViewPager through
 * FragmentStatePagerAdapter. The page count and order come straight from that array, so an index
 * outside it throws.
 */
package com.ixnetor.common.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BaseFragmentStatePagerAdapter(
        fragmentManager: FragmentManager, private val fragments: Array<Fragment>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the held instance rather than building a new one, so a page that is destroyed and
     * rebuilt gets the same Fragment object back.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
    override fun getItemPosition(obj: Any): Int {
        // 页面仍在数组中时返回其位置，否则在notifyDataSetChanged时移除
        val index = fragments.indexOf(obj)
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

}
