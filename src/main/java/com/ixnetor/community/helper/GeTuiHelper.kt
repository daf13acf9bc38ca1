/*
 * Wraps the PushManager singleton behind three calls: registering the intent and push services
 * against the application context, sending the push client id to the server, and passing on the
 * privacy consent flag. Registration of the intent service is done before initialize.
 */
package com.ixnetor.community.helper

import android.content.Context
import com.ixtevo.base.BaseBean
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.utils.LogUtils
import com.igexin.sdk.PushManager
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.service.GeTuiIntentService
import com.ixnetor.community.service.GeTuiPushService

object GeTuiHelper {

    /**
     * 注册个推service
     */
    fun initializeGeTuiService() {
        PushManager.getInstance().registerPushIntentService(BaseApplication.appContext, GeTuiIntentService::class.java)
        PushManager.getInstance().initialize(BaseApplication.appContext, GeTuiPushService::class.java)
    }

    /**
     * 向服务器推送个推cid
     */
    fun requestSendGeTuiCid() {
        // The id is forwarded exactly as returned, and the success callback does nothing with the
        // response.
        val cid = PushManager.getInstance().getClientid(BaseApplication.appContext)
        LogUtils.i("GeTuiHelper--->" + cid)
        HttpUtils.requestSendGeTuiCid(cid)
                .subscribeUiHttpRequest(object : RxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(`object`: BaseBean) {

                    }
                })
    }

    fun setPrivacyPolicyStrategy(context: Context, granted: Boolean? = false) {
        // A null granted is treated as false, so consent is given only when true is passed.
        PushManager.getInstance().setPrivacyPolicyStrategy(context, granted?:false)
    }
}
