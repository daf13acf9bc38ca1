/*
 * Wraps the gem box HTTP endpoints as one function per request. Every function gets a base
 * parameter object for its path from NetParamHelper, passing 0 as the first argument, and adds its
 * own fields. It then hands the object to YzNetUtils.submitRequest with the response class to
 * parse into, and returns the ObservableWrapper it gets back. The functions keep no state, so they
 * can be called in any order.
 */
package com.ixtevo.gembox.net

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.gembox.RespGemBoxListBean
import com.ixtevo.entity.gembox.RespGemBoxQualification
import com.ixtevo.entity.gembox.RespGemBoxReceiveDetails
import com.ixtevo.entity.gembox.RespGemBoxReceiveResult
import com.ixtevo.entity.gembox.RespGemBoxSecretKeyword
import com.ixtevo.entity.gembox.RespGemBoxTypeBean
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper

object HttpUtils {
    /**
     * 礼物盒列表
     */
    fun getGemBoxList(roomId: Int): ObservableWrapper<RespGemBoxListBean> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(
            0,
            "/redPacket/getList.html"
        )
        // The room id is sent under the lowercase field roomid, here and in every other
        // room-scoped call below.
        yzNetParams.put("roomid", roomId)
        return YzNetUtils.submitRequest(yzNetParams, RespGemBoxListBean::class.java)
    }

    /**
     * 礼物盒类型列表
     */
    fun getGemBoxTypeList(): ObservableWrapper<RespGemBoxTypeBean> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(
            0,
            "/redPacket/getTypeList.html"
        )
        // No fields are added beyond the base parameters.
        return YzNetUtils.submitRequest(yzNetParams, RespGemBoxTypeBean::class.java)
    }

    /**
     * 礼物盒相关 暗号接口
     */
    fun getSecretKeyword(): ObservableWrapper<RespGemBoxSecretKeyword> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(
            0,
            "/redPacket/getSecretKeyword.html"
        )
        return YzNetUtils.submitRequest(yzNetParams, RespGemBoxSecretKeyword::class.java)
    }

    /**
     * 发送礼物盒
     */
    fun sendRedPacket(roomId: Int, tid: Int, oid: Int, secretKeyword: String, giftMd5: String, exGiftKey: String, exGiftMd5: String): ObservableWrapper<BaseBean> {
        // Four of the seven arguments are sent under server field names that differ from their
        // Kotlin names, as mapped in the lines below.
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/send.html")
        yzNetParams.put("roomid", roomId)
        yzNetParams.put("tid", tid)
        yzNetParams.put("oid", oid)
        // secretKeyword is sent as keyword.
        yzNetParams.put("keyword", secretKeyword)
        // This is a crossover: giftMd5 is sent as md5, while exGiftMd5 is sent as giftMd5.
        // Swapping these two arguments at a call site changes what the server receives without any
        // compile error.
        yzNetParams.put("md5", giftMd5)
        // exGiftKey is sent as giftKey.
        yzNetParams.put("giftKey", exGiftKey)
        yzNetParams.put("giftMd5", exGiftMd5)
        // The reply is parsed only as BaseBean, with no response type specific to sending.
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }

    /**
     * 获取当前房间发出去的礼物盒资格
     */
    fun getGemBoxQualifications(roomId: Int, key: String): ObservableWrapper<RespGemBoxQualification> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/getQualifications.html")
        yzNetParams.put("roomid", roomId)
        // The same key field name is used by the receive and receive list calls below.
        yzNetParams.put("key", key)
        return YzNetUtils.submitRequest(yzNetParams, RespGemBoxQualification::class.java)
    }

    /**
     * 礼物盒获取
     */
    fun receiveGemBox(roomId: Int, key: String): ObservableWrapper<RespGemBoxReceiveResult> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/receive.html")
        yzNetParams.put("roomid", roomId)
        yzNetParams.put("key", key)
        return YzNetUtils.submitRequest(yzNetParams, RespGemBoxReceiveResult::class.java)
    }

    /**
     * 礼物盒领取名单
     */
    fun getReceiveList(key: String): ObservableWrapper<RespGemBoxReceiveDetails> {
        // Unlike the other calls that take a key, this one sends no roomid, only the key.
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/redPacket/getReceiveList.html")
        yzNetParams.put("key", key)
        return YzNetUtils.submitRequest(yzNetParams, RespGemBoxReceiveDetails::class.java)
    }
}
