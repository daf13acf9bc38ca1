/*
 * Fetches one page of the dynamic list through HttpUtils.requestDynamicList, passing the user id,
 * source code and page number as given.
 */
package com.ixtevo.main.moments

import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.entity.dynamic.RespDynamicList
import com.ixnetor.common.helper.HttpUtils

class DynamicItemModel : DynamicItemListContract.Model {

    override fun getDynamicList(userId: String, from: Int, page: Int): ObservableWrapper<RespDynamicList> {
        return HttpUtils.requestDynamicList(userId, from, page)
    }


}
