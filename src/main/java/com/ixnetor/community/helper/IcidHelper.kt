/*
 * Fills in the account's icid from install attribution data when none is stored yet. initIcid asks
 * OpenInstallUtils for the install data, delivered through the common handler, and when it holds
 * an icid, saves it in AccountInfoUtils and then runs the optional callback. A private helper can
 * also read an icid from the first clipboard item.
 */
package com.ixnetor.community.helper

import android.content.ClipboardManager
import android.content.Context
import com.ixtevo.center.data.AccountInfoUtils
import com.ixnetor.community.YzApplication
import com.ixnetor.open.install.InstallData
import com.ixnetor.open.install.OpenInstallCallback
import com.ixnetor.open.install.OpenInstallUtils

object IcidHelper {
    fun initIcid(icidCallback: (() -> Unit)?) {

        // The lookup runs only when no icid is stored; otherwise the callback is not invoked.
        if (AccountInfoUtils.getIcid() == null) {
            OpenInstallUtils().getInstallData(object : OpenInstallCallback {
                override fun onResult(installData: InstallData) {
                    val installEntity = installData.toInstallEntity()
                    installEntity?.run {
                        // If the entity or its icid is null, nothing is saved and the callback is
                        // skipped. Saving comes first, so the callback can already read the new
                        // icid.
                        installEntity.icid?.run {
                            AccountInfoUtils.setIcid(this)
                            icidCallback?.invoke()
                        }
                    }
                }
            }, YzApplication.commonHandler)
        }
    }

    /**
     * 从剪切板中获取icid
     */
    private fun getIcidFromClipble(): String? {
        var content: String? = null
        // 得到剪贴板管理器
        val cmb = YzApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val primaryClip = cmb.primaryClip
        val itemCount = primaryClip?.itemCount?: 0
        if (itemCount > 0 && primaryClip != null)
            content = primaryClip.getItemAt(0)?.text?.toString()
        var icid: String? = null
        // replace removes every occurrence of the prefix, not only the leading one. For example,
        // footseen#abc gives abc, while other text or an empty clipboard gives null.
        if (content != null && content.startsWith("footseen#")) {
            icid = content.replace("footseen#", "")
        }
        return icid
    }
}
