/*
 * Sends the chosen gift to the call partner through the panel's sender and reports a successful
 * send, with the gift and the partner's id, to the panel's success callback.
 */
package com.ixtevo.gift.dialog.widget

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.resource.entity.GiftBean

internal class CallGiftPanelSendingCallback(private val panel: CallGiftPanelView, private val fid: String) :
    (GiftBean, Int, Int, GiftPanelView.GiftPanelType, SendFromButtonType) -> Unit {
    override fun invoke(gift: GiftBean, position: Int, giftNumber: Int, panelType: GiftPanelView.GiftPanelType, fromButtonType: SendFromButtonType) {
        val sender = panel.callGiftSender ?: return
        sender.onSendGiftSuccessCallback = { resp, _ ->
            AccountInfoUtils.getCurrentUser()?.let { panel.updateAccount(it) }
            panel.onSendGiftSuccessCallback?.invoke(resp, gift, fid.toInt(), AccountInfoUtils.getCurrentUser()?.nickname ?: "")
        }
        sender.sendGift(gift, giftNumber)
    }
}
