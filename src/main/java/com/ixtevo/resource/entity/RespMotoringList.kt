/*
 * Mount resource list backed by data. findMotoringByMid looks up by resource key, which for
 * MotoringWebpResourceBean is its mid.
 */
package com.ixtevo.resource.entity

/**
 * 座驾资源列表。
 */
class RespMotoringList : BaseResourceList2<MotoringWebpResourceBean>() {
    var md5: String? = null
    var data: MutableList<MotoringWebpResourceBean> = ArrayList()

    override fun getListMd5(): String = md5 ?: ""

    override val list: List<MotoringWebpResourceBean>
        get() = data

    /**
     * 按座驾 id 找资源，没有时返回 null。
     */
    fun findMotoringByMid(mid: String): MotoringWebpResourceBean? = findResourceByKey(mid)
}
