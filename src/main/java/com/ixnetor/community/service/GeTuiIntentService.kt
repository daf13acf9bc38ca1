/*
 * Receives callbacks from the GeTui push SDK service. Only pass-through messages carry data
 * onward: they are parsed from JSON and posted on the app's EventBus, while the other callbacks
 * only log or do nothing.
 */
package com.ixnetor.community.service

import android.content.Context
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.ixnetor.community.entity.biz.GeTuiTransmitMessageBean
import com.ixnetor.community.lib_event_bus.EventBus

/**
 * 继承 GTIntentService 接收来自个推的消息<br></br>
 * onReceiveMessageData 处理透传消息<br></br>
 * onReceiveClientId 接收 cid <br></br>
 * onReceiveOnlineState cid 离线上线通知
 */
class GeTuiIntentService : GTIntentService() {

    /**
     * The service process id is ignored.
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {

    }

    /**
     * The payload bytes are decoded as UTF-8 into a GeTuiTransmitMessageBean and posted to the
     * bus, and the log line decodes them again. A null message or payload posts nothing.
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        val payload = msg?.payload
        payload?.let {
            val bean = JsonUtils.getBean(GeTuiTransmitMessageBean::class.java, String(payload))
            EventBus.get().post(bean)
            LogUtils.i("GeTuiIntentService--->onReceiveMessageData:" + String(payload) + " messageid=" + msg?.messageId)
        }
    }

    override fun onReceiveClientId(context: Context?, cid: String?) {
        LogUtils.i("GeTuiIntentService--->onReceiveClientId:" + cid)
    }

    /**
     * Only a fixed tag is logged; the online flag is not recorded.
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        LogUtils.i("GeTuiIntentService--->onReceiveOnlineState:")
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {

    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        LogUtils.i("GeTuiIntentService--->onNotificationMessageArrived:")
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        LogUtils.i("GeTuiIntentService--->onNotificationMessageClicked:")
    }
}
