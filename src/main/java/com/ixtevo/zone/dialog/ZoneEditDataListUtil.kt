/*
 * Supplies option lists for profile editing: height and weight values generated on each read, and
 * an education list kept in one shared instance that server data replaces.
 */
package com.ixtevo.zone.dialog

import com.ixtevo.entity.zone.CultureConfBean

object ZoneEditDataListUtil {

    /**
     * 身高
     */
    val heightList: ArrayList<String>
        get() {
            // Builds a fresh list on every read, from 130 to 250 inclusive, which is 121 entries.
            val list: ArrayList<String> = ArrayList()
            for (i in 130..250) {
                list.add(i.toString())
            }
            return list
        }

    val weightList: ArrayList<String>
        get() {
            // Same scheme for 35 to 120 inclusive, which is 86 entries.
            val list: ArrayList<String> = ArrayList()
            for (i in 35..120) {
                list.add(i.toString())
            }
            return list
        }

    private val cultureList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    fun getEducationList(): ArrayList<String> {
        // Returns the shared list itself, so a later setEducationList changes what earlier callers
        // hold.
        return cultureList
    }

    fun setEducationList(respCultureList: ArrayList<CultureConfBean.CultureItemBean>?) {
        cultureList.clear()
        if (respCultureList != null) {
            // A null name becomes an empty string, which keeps one entry per response item.
            respCultureList.forEach {
                cultureList.add(it.name ?: "")
            }
        }
        // When nothing was added, the entries from getDefaultEducationList are used instead.
        if (cultureList.isEmpty()) {
            cultureList.addAll(getDefaultEducationList())
        }
    }

    private fun getDefaultEducationList(): ArrayList<String> {
        return arrayListOf<String>()
    }

}
