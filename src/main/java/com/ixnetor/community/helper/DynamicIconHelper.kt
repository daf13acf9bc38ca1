package com.ixnetor.community.helper

import com.ixtevo.base.BaseBean
import com.ixtevo.constants.HttpUrls
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.utils.SharedPrefUtils

/**
 * Fetches the server's configuration of the app's changeable icons and keeps it in shared
 * preferences, where the screens that draw those icons read it.
 */
object DynamicIconHelper {
    const val KEY_CHANGE_ICON = "dynamic_change_icon"

    fun getChangeIcon() {
        val params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_DYNAMIC_CHANGE_ICON)
        YzNetUtils.submitRequest(params, BaseBean::class.java)
            .subscribeHttpRequest(object : RxCallbackSubscriber<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    if (bean.httpRequestHasData() && bean.orgJson != null) {
                        SharedPrefUtils.write(KEY_CHANGE_ICON, bean.orgJson)
                    }
                }
            })
    }
}
