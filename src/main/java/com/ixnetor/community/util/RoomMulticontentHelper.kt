/*
 * Picks one entry's text from a multi-language list, matched against the current account language;
 * the helper keeps no state.
 */
package com.ixnetor.community.util

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.live.MultiContentsBean

object RoomMulticontentHelper {

    fun getContentByLanguage(multiContentsBeanList: List<MultiContentsBean>?, defaultContent: String? = null): String? {

        // A null or empty list returns defaultContent, which is null when the caller omits it.
        if (multiContentsBeanList == null || multiContentsBeanList.isEmpty()) {
            return defaultContent
        }

        // Language code of the entry to pick: 2 and 7 map to themselves, anything else falls back to 1
        val index: Int = if (AccountInfoUtils.getCurrentLanguage() == 2) {
            2
        } else if (AccountInfoUtils.getCurrentLanguage() == 7) {
            7
        } else {
            1
        }

        // The first entry whose lang matches wins, so later duplicates are ignored.
        for (multiContentsBean in multiContentsBeanList) {
            if (multiContentsBean.lang == index) {
                return multiContentsBean.content
            }
        }


        // A non-empty list with no match returns an empty string, not defaultContent.
        return ""
    }
}
