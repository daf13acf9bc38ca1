/*
 * Shows the single-chat gift list and sends the selected gift to one chat partner. Each
 * constructor asks SingleChatGiftResourceListRequestor to sync and, when a list arrives, fills the
 * panel in normal mode and refreshes the current user's account. setData() must run once baseView
 * exists. It builds a SingleChatGiftSender for the partner id and installs the send callback that
 * the base panel invokes. The results of that callback feed back into the list, the account and
 * onSendGiftSuccessCallback.
 */
package com.ixtevo.gift.dialog.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.gift.dialog.sender.SingleChatGiftSender
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.list.requestor.SingleChatGiftResourceListRequestor
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.ui.widget.YzTextView

class SingleChtGiftPannelView : GiftPanelView {

    /**
     * Receives the server response, the button type the send came from, and the gift that was
     * sent, after the account has been refreshed.
     */
    var onSendGiftSuccessCallback: ((RespSendGift, SendFromButtonType, GiftBean) -> Unit)? = null
    var singleChatGiftSender: SingleChatGiftSender? = null

    constructor(context: Context) : super(context) {
        // A null list leaves the panel as it is; the second callback argument is ignored.
        SingleChatGiftResourceListRequestor.syncIfNeed { giftListBean, _ ->
            if (giftListBean != null) {
                refreshData(giftListBean.list, false, GiftPanelType.GIFT_PANEL_TYPE_NORMAL, 0)
                updateAccount(AccountInfoUtils.getCurrentUser())
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        SingleChatGiftResourceListRequestor.syncIfNeed { giftListBean, _ ->
            if (giftListBean != null) {
                refreshData(giftListBean.list, false, GiftPanelType.GIFT_PANEL_TYPE_NORMAL, 0)
                updateAccount(AccountInfoUtils.getCurrentUser())
            }
        }
    }

    /**
     * Show the count label only when the selected gift offers more than one batch; with no
     * selection or no batch list nothing changes.
     */
    override fun updateGiftCountText() {
        val currentGift = adapter?.currentSelectedGiftBean
        if (currentGift == null || currentGift.batchs == null) {
            return
        }
        if (currentGift.batchs.size > 1) {
            val number = findViewById<YzTextView>(R.id.ytv_gift_send_number)
            number.text = currentGiftNumber.toString()
            val tvSelected = findViewById<YzTextView>(R.id.ytv_gift_send_number)
            tvSelected.visibility = View.VISIBLE

        } else {
            val number = findViewById<YzTextView>(R.id.ytv_gift_send_number)
            number.visibility = View.GONE
        }
    }

    fun setData(fid: String) {
        // Nothing is set up while baseView is null.
        baseView?.let {
            // fid.toInt() throws NumberFormatException if the id is not numeric.
            singleChatGiftSender = SingleChatGiftSender(it, fid.toInt())
            // Each send re-registers the sender's callbacks. On success the balance is reloaded
            // and the selected gift is passed on. On a list update the panel reloads, clears the
            // selection if the list is empty, and hides the loading state. The click type, rank
            // type and incoming button type are not used here.
            giftSendingCallback = { selecedGift: GiftBean, sendClickType: Int, giftNumber: Int, pankType, fromButtonType ->
                singleChatGiftSender!!.sendGift(selecedGift, giftNumber)
                singleChatGiftSender?.onSendGiftSuccessCallback = { resp, fromButtonType ->
                    updateAccount(AccountInfoUtils.getCurrentUser())
                    onSendGiftSuccessCallback?.invoke(resp, fromButtonType, selecedGift)
                }
                singleChatGiftSender?.onSingleGiftUpdate = {
                    refreshData(it?.list, false, GiftPanelType.GIFT_PANEL_TYPE_NORMAL, 0)
                    val giftList = it?.list
                    if (giftList != null && giftList.size == 0) {
                        // An empty list leaves nothing to select, so the stale selection is
                        // dropped.
                        adapter!!.currentSelectedGiftBean = null
                    }
                    baseView?.hideLoading()
                }
            }
            LogUtils.debug("singlechat$giftSendingCallback")
        }
    }

}
