/*
 * Gift webp resources to download; data backs the list, and a null md5 reads as empty.
 */
package com.ixtevo.resource.entity

/**
 * 要下载的礼物 webp 动画资源。
 */
class RespGiftResourceList : BaseResourceList2<GiftWebpResource>() {
    var md5: String? = null
    var data: MutableList<GiftWebpResource> = ArrayList()

    override fun getListMd5(): String = md5 ?: ""

    override val list: List<GiftWebpResource>
        get() = data
}
