/*
 * Holds an expression's id, image path and string resource id, and turns the resource into one
 * label per supported locale.
 */
package com.ixnetor.community.entity.biz

import com.ixtevo.utils.LanguageResourceUtils
import com.ixnetor.common.base.BaseApplication

import java.util.Locale

class ExpressionEntity(val id: Int, private val stringId: Int, var path: String) {
    var name: Int = stringId
    val key: Array<String>
        get() {
            // Rebuilt on every read, indexed like supportLocale.
            return Array(supportLocale.size, { i -> LanguageResourceUtils.getStringByLocale(BaseApplication.getAppContext(), stringId, supportLocale.get(i))!! })
        }

    companion object {
        val supportLocale = arrayListOf(Locale.ENGLISH, Locale.TRADITIONAL_CHINESE, Locale.SIMPLIFIED_CHINESE)
    }
}
