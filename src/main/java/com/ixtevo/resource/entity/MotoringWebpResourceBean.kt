/*
 * Mount animation resource keyed by mid; a null mid gives a null key.
 */
package com.ixtevo.resource.entity

/**
 * 一个座驾（进场特效）的 webp 动画资源，按座驾 id（mid）对应。
 */
class MotoringWebpResourceBean : WebpResource() {
    var mid: String? = null

    override val resourceKey: String?
        get() = mid
}
