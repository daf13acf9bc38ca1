/*
 * Gem box resources to fetch; data backs the list, and a null md5 reads as empty.
 */
package com.ixtevo.resource.entity

/**
 * 要下载的宝盒资源。
 */
class GemResourceList : BaseResourceList2<GemBoxResource>() {
    var md5: String? = null
    var data: MutableList<GemBoxResource> = ArrayList()

    override fun getListMd5(): String = md5 ?: ""

    override val list: List<GemBoxResource>
        get() = data
}
