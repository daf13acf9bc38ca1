/*
 * RespBanner is the banner response. Each read of bannerList builds a new list holding only
 * banners that are active now and meant for this platform. Equality and hashing use bannerMd5
 * alone.
 */
package com.ixtevo.entity.main.list

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 场景目录: data
 * 场景描述: 获取banner相关信息
 */
data class RespBanner(
        @SerializedName("bannerMd5")
        var bannerMd5: String = ""
) : BaseBean() {

    // Only banners currently in their time window and meant for this platform
    @SerializedName("data")
    var bannerList: List<BannerData> = listOf()
        get() {
            val res = mutableListOf<BannerData>()
            field.forEach {
                val now = System.currentTimeMillis()
                // A banner is kept when stime <= now <= etime and os is "all" or "android". For
                // example, with now=100, a banner with stime=50, etime=200 and os="ios" is
                // dropped.
                if (!(it.stime > now || it.etime < now || (it.os != "all" && it.os != "android"))) {
                    res.add(it)
                }
            }
            return res
        }

    override fun equals(other: Any?): Boolean {
        return (other as? RespBanner)?.bannerMd5 == this.bannerMd5
    }

    override fun hashCode(): Int {
        return bannerMd5.hashCode()
    }

}
