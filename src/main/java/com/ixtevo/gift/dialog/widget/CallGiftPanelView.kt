/*
 * Gift panel for calls: building it asks SingleLiveGiftResourceListRequestor to sync through a
 * CallGiftPanelSyncCallback that holds this panel. isCaller shows or hides the send controls, and
 * setData wires a CallGiftSender and a sending callback for one partner. preId must be set before
 * setData, because it is copied into the sender only there.
 */
package com.ixtevo.gift.dialog.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.gift.dialog.sender.CallGiftSender
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.list.requestor.SingleLiveGiftResourceListRequestor
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.ui.widget.YzTextView

class CallGiftPanelView : GiftPanelView {
    var giftList: List<GiftBean>? = null
    var preId = 0
    var md5: String = ""
    var callGiftSender: CallGiftSender? = null
    var onSendGiftSuccessCallback: ((resp: RespSendGift, it: GiftBean, userId: Int, userName: String) -> Unit)? =
        null

    constructor(context: Context) : super(context) {
        SingleLiveGiftResourceListRequestor.syncIfNeed(CallGiftPanelSyncCallback(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        SingleLiveGiftResourceListRequestor.syncIfNeed(CallGiftPanelSyncCallback(this))
    }

    /**
     * Three cases. When isSendCall is false, the give button, description, gem count and charge
     * views are hidden and the button is disabled. When it is true and giftList has items, only
     * the button and description are shown and enabled again, and the gem and charge views stay as
     * they were. Otherwise, with no gifts, only the button is hidden.
     */
    fun isCaller() {
        if(!isSendCall) {
            findViewById<YzTextView>(R.id.tv_chat_give).visibility = View.GONE
            findViewById<TextView>(R.id.tvGiftDesc).visibility = View.GONE
            findViewById<YzTextView>(R.id.yztv_current_gem).visibility = View.GONE
            findViewById<YzTextView>(R.id.tv_charge).visibility = View.GONE
            findViewById<YzTextView>(R.id.tv_chat_give).isEnabled = false
            adapter?.isRecCaller = true
        }else if(!giftList.isNullOrEmpty()){
            findViewById<YzTextView>(R.id.tv_chat_give).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvGiftDesc).visibility = View.VISIBLE
            findViewById<YzTextView>(R.id.tv_chat_give).isEnabled = true
            adapter?.isRecCaller = false
        }else{
            findViewById<YzTextView>(R.id.tv_chat_give).visibility = View.GONE
        }
    }

    /**
     * fid must parse as an Int, or toInt throws NumberFormatException. When baseView is null
     * nothing is built, and any earlier sender and callback stay in place.
     */
    fun setData(fid: String) {
        baseView?.let {
            callGiftSender = CallGiftSender(it,fid.toInt())
            callGiftSender!!.preId = preId
            //单聊
            giftSendingCallback = CallGiftPanelSendingCallback(this,fid)
            LogUtils.debug( "singlechat$giftSendingCallback")
        }
    }
}
