/*
 * Bag response: data backs the resource list, and the props sit apart in propsData, which may be
 * null. A null md5 reads as empty.
 */
package com.ixtevo.resource.entity

/**
 * 背包：礼物与道具；hasNewPro 为道具有更新（本地算出）。
 */
class RespBagGiftList : BaseRespGiftList<BagGiftBean>() {
    var md5: String? = null
    var data: MutableList<BagGiftBean> = ArrayList()
    var propsData: MutableList<BagGiftBean>? = null
    var hasNewPro = false

    override fun getListMd5(): String = md5 ?: ""

    override val list: List<BagGiftBean>
        get() = data
}
