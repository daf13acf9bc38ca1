/*
 * Gift list response with separate checksums for the gifts and the categories. data backs the
 * mutable resource list, and findGiftBeanByGid searches it by key, which for a GiftWebpResource is
 * its gid as text.
 */
package com.ixtevo.resource.entity

/**
 * 礼物列表与分类；md5 未变时服务器返回 CODE_NEWEST_DATA，沿用本地列表。
 */
open class RespGiftList : BaseRespGiftList<GiftBean>() {
    /**
     * As plain JVM fields these get no generated getters, so the explicit getMd5 and
     * getCategoryMd5 do not clash with them.
     */
    @JvmField
    var md5: String? = null
    @JvmField
    var categorymd5: String? = null
    @JvmField
    var data: MutableList<GiftBean> = ArrayList()
    @JvmField
    var categorydata: MutableList<CategorydataBean> = ArrayList()

    fun getMd5(): String? = md5

    fun getCategoryMd5(): String? = categorymd5

    override fun getListMd5(): String = md5 ?: ""

    override val list: MutableList<GiftBean>
        get() = data

    /**
     * 按 gid 找礼物，没有时返回 null。
     */
    fun findGiftBeanByGid(gid: String): GiftBean? = findResourceByKey(gid)

    companion object {
        /** 本地列表已是最新 */
        const val CODE_NEWEST_DATA = -21
    }
}
