/*
 * Holds a room activity's image and jump URLs with their sizes and a level, and checks whether the
 * message targets the current app and language area.
 */
package com.ixnetor.community.entity.im.room.msg

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.MaJiaPackageName
import com.ixtevo.utils.CollectionsUtils

/**
 * 房间活动 ：{"url":"图url","width":"宽","height":"高",
 * "jumpUrl":"跳转Url","jumpWidth":"宽","jumpHeight":"高"}
 */
class LiveActivityMsg : BaseRoomMessage() {

    var url: String? = null
    var width: Double = 0.toDouble()
    var height: Double = 0.toDouble()
    var jumpUrl: String? = null
    var jumpWidth: Double = 0.toDouble()
    var jumpHeight: Double = 0.toDouble()
    var level: String? = null

    /**
     * Both inherited lists must be non-empty, the app list must hold this package flag and the
     * area list the account's registration-language area; any failed check returns false.
     */
    fun checkMessageInCurrentAppLarea(): Boolean {
        if (CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList)) {
            if (showAppList!!.contains(MaJiaPackageName.PACKAGE_FLAG)) {
                if (showLangAreaList!!.contains(AccountInfoUtils.getLareaForRegisterLanguage())) {
                    return true
                }
            }
        }
        return false
    }
}
