/*
 * Base for remote resource lists: subclasses supply the item list and its MD5, and the status code
 * tells callers whether the current list can be kept as it is.
 */
package com.ixtevo.resource.entity

import com.ixtevo.base.BaseBean

/**
 * 从远程接口获取到的资源列表。支持泛型。
 * @param <T> 列表项类型，实现了{@code IResource}接口。
 */
abstract class BaseResourceList2<T: IResource> : BaseBean() {

    /**
     * 资源列表是否为最新，无需更新，只需要使用现有的即可。
     *
     * @return `true` 最新，不需要更新资源列表，使用现有即可.
     * 反之需要更新。
     */
    fun isNewestResourceList(): Boolean = RespGiftList.CODE_NEWEST_DATA == code

    /**
     * Scans the list in order and returns the first item whose resourceKey equals the key. A null
     * list or no match gives null, and items with a null key never match.
     */
    fun findResourceByKey(resourceKey: String): T? {
        if (list != null) {
            for (resource in list!!) {
                if (resource.resourceKey == resourceKey) {
                    return resource
                }
            }
        }
        return null
    }

    /**
     * 获取列表的MD5。
     */
    abstract fun getListMd5(): String

    abstract val list: List<T>?
}
