/*
 * Builds and submits the gift-sending HTTP requests. Each function takes a basic parameter set for
 * one server path from NetParamHelper, adds its own fields, and passes it to
 * YzNetUtils.submitRequest, which returns an ObservableWrapper of RespSendGift for the caller to
 * subscribe to. The functions share no state; they differ only in their path and parameters.
 */
package com.ixtevo.gift.dialog.net

import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper

object GiftDialogHttpUtils {

    /**
     * 单播直播  赠送礼物
     */
    fun requestSingleLiveSendGift(touid: Long,preid: Int, gid: Int, md5: String?): ObservableWrapper<RespSendGift> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/chatWith/sendgift.html")
        yzNetParams.add("touid", touid)
        yzNetParams.add("preid", preid)
        yzNetParams.add("gid", gid)
        yzNetParams.add("md5", md5)
        return YzNetUtils.submitRequest(yzNetParams, RespSendGift::class.java)
    }

    /**
     * 发送背包礼物
     */
    fun requestSendBagGift(fid: Long, gid: Int, num: Int): ObservableWrapper<RespSendGift> {
        val param = NetParamHelper.getInstance().getBasicNetParam(0,
                "/inventory/sendgift.html")
        param.add("gid", gid)
        param.add("fid", fid)
        param.add("num", num)
        return YzNetUtils.submitRequest(param, RespSendGift::class.java)
    }

    /**
     * Unlike the other functions, this one stores every value with put and turns the ids and count
     * into strings. Because giftKey and exMd5 are nullable, a null one becomes the text "null"
     * after the + "" concatenation. msg, atRoom, exchange and livingType are always sent with the
     * fixed values shown.
     */
    fun requestSendGift(fid: Long, gift: Int, num: Int, md5: String?, categorymd5: String?, giftKey: String?, exMd5: String?): ObservableWrapper<RespSendGift> {
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/gift/send.html")
        yzNetParams.put("fid", fid.toString() + "")
        yzNetParams.put("giftKey", giftKey + "")
        yzNetParams.put("giftMd5", exMd5 + "")
        yzNetParams.put("num", num.toString() + "")
        yzNetParams.put("gift", gift.toString() + "")
        yzNetParams.put("msg", null)
        yzNetParams.put("atRoom", 1)
        yzNetParams.put("exchange", 0)
        yzNetParams.put("livingType", 0)
        yzNetParams.put("md5", md5)
        yzNetParams.put("categorymd5", categorymd5)

        return YzNetUtils.submitRequest(yzNetParams, RespSendGift::class.java)
    }


    /**
     * 1v1直播， 赠送礼物
     */
    fun requestSingleChatSendGift(toUid: Long, gid: Int, md5: String?): ObservableWrapper<RespSendGift> {
        // Sends toUid, gid and md5 to /gift/sendIm.html; unlike requestSingleLiveSendGift, no
        // preid is sent.
        val yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/gift/sendIm.html")
        yzNetParams.add("toUid", toUid)
        yzNetParams.add("gid", gid)
        yzNetParams.add("md5", md5)
        return YzNetUtils.submitRequest(yzNetParams, RespSendGift::class.java)
    }
}
