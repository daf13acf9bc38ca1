/*
 * Supplies the common request parameters that BaseNetParamCallback asks for. Account values come
 * from AccountInfoUtils, device values from android.os.Build, and the driver id from
 * AnalyticsManager. Every getter except getCert reads its value fresh on each call. getCert
 * derives a value from other getters and caches it.
 */
package com.ixnetor.community.helper

import android.os.Build

import com.ixtevo.analytics.AnalyticsManager
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.MaJiaPackageName
import com.ixtevo.entity.http.BaseNetParamCallback
import com.ixtevo.utils.MD5Utils
import com.ixtevo.utils.ObfuseTableBase64

class NetParamCallback : BaseNetParamCallback {
    private var cert: String? = null

    override fun getCid(): String? {
        return AccountInfoUtils.getCid()
    }

    override fun getDriverid(): String? {
        return AnalyticsManager.getInstance().driverId
    }

    override fun getAppversion(): String? {
        return AccountInfoUtils.getAppversion()
    }

    override fun getCert(): String {
        // The cert is computed once, at the first call, by joining cid, driver id, os and app
        // version. That string is hashed with MD5 and encoded with ObfuseTableBase64. Later
        // changes to those values do not change the cached cert. A null part is joined as the text
        // null.
        if (cert == null) {
            cert = ObfuseTableBase64.encode(MD5Utils.getMD5Str32byte(
                    getCid() + getDriverid() + getOs() + getAppversion()))
        }
        return cert!!
    }

    override fun getPkg(): String? {
        return MaJiaPackageName.PACKAGE_FLAG
    }

    override fun getAdvertisingId(): String? {
        return AccountInfoUtils.getAdvertID()
    }

    override fun getModel(): String? {
        return Build.MODEL
    }

    override fun getDevice(): String? {
        return Build.DEVICE
    }

    override fun getBrand(): String? {
        return Build.BRAND
    }

    override fun getOs(): String {
        // This constant also feeds the cert.
        return "android"
    }

    override fun getBootloader(): String? {
        return Build.BOOTLOADER
    }

    override fun getManufactruer(): String? {
        return Build.MANUFACTURER
    }

    override fun getPrchannel(): String? {
        return AccountInfoUtils.prchannel()
    }

    override fun getUid(): String? {
        return AccountInfoUtils.getCurrentUid()
    }

    override fun getToken(): String? {
        return AccountInfoUtils.getCurrentToken()
    }

    override fun currentLanguage(): String {
        // Prefixing an empty string turns the result into a String, so a null value would become
        // the text null.
        return "" + AccountInfoUtils.getCurrentLanguage()
    }

    override fun getCurrentLarea(): String {
        // The same conversion applies to the registration-language area.
        return "" + AccountInfoUtils.getLareaForRegisterLanguage()
    }
}
