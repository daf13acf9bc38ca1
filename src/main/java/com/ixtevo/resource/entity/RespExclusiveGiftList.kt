/*
 * Exclusive gift list response. Its list is the same mutable giftData instance, so edits made
 * through either name are shared.
 */
package com.ixtevo.resource.entity

class RespExclusiveGiftList : BaseRespGiftList<GiftBean>() {

    var giftMd5: String = ""
    var giftKey: String = ""
    var giftData: MutableList<GiftBean> = ArrayList()

    override fun getListMd5(): String = giftMd5

    override val list: List<GiftBean>
        get() = giftData

}
