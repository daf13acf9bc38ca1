/*
 * Moments list adapter. Every item is cast to Moment, so any other type throws, and the Moment's
 * type picks its layout.
 */
package com.ixtevo.main.homepage.adapter

import com.ixtevo.entity.main.list.Moment
import com.ixtevo.main.homepage.contract.HomepageListContract

/**
 * 动态列表
 */
class MomentsAdapter : BaseHomepageListAdapter {
    constructor(view: HomepageListContract.View) : super(view) {}

    override fun itemLayout(item: Any): Int {
        val moment = item as Moment
        return getMomentLayoutId(moment)
    }
}
