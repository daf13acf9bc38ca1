package com.ixtevo.resource.entity

/**
 * 一个礼物的 webp 动画资源，按礼物 id（gid）对应；下载完成后礼物列表按 gid 同步下载状态。
 * 两个资源的 gid 相同即视为同一个礼物。
 */
open class GiftWebpResource : WebpResource() {
    var gid: Int = 0

    override val resourceKey: String?
        get() = gid.toString()

    override fun equals(other: Any?): Boolean = other is GiftWebpResource && other.gid == gid

    override fun hashCode(): Int = gid
}
