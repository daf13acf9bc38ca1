/*
 * Paged RespDynamicBean list; its page data is dataList, which starts empty and is never null, and
 * its page size comes from the inherited pageSize.
 */
package com.ixnetor.common.entity.dynamic

import com.ixtevo.entity.main.RespDynamicBean
import com.ixnetor.common.entity.BaseNextPageEntity

class RespDynamicList : BaseNextPageEntity<RespDynamicBean>() {
    var dataList: MutableList<RespDynamicBean> = ArrayList()

    override fun getPageData(): MutableList<RespDynamicBean> = dataList

    override fun getPageSize(): Int = this.pageSize

}
