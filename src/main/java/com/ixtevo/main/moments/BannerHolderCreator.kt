/*
 * Builds DynamicImageHolderView pages for a ConvenientBanner from the lock flag and type, and
 * sends every page click to onItemClick with false.
 */
package com.ixtevo.main.moments

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

internal class BannerHolderCreator<Holder>(
        private val isLock: Boolean,
        private val type: Int?,
        private val onItemClick: ((Boolean) -> Unit)?
) : CBViewHolderCreator<Any> {

    override fun createHolder(): DynamicImageHolderView {
        return DynamicImageHolderView(isLock, type, ItemClickCallback())
    }

    /**
     * Each created holder gets its own callback instance; a null onItemClick makes clicks do
     * nothing.
     */
    private inner class ItemClickCallback : () -> Unit {
        override fun invoke() {
            onItemClick?.invoke(false)
        }
    }
}
