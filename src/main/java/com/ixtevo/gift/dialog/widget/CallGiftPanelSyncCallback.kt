/*
 * Fills the call gift panel once the call gift list is available (from the cache or the network),
 * then shows or hides the send controls for the caller.
 */
package com.ixtevo.gift.dialog.widget

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.resource.entity.RespGiftList

internal class CallGiftPanelSyncCallback(private val panel: CallGiftPanelView) : (RespGiftList?, String?) -> Unit {
    override fun invoke(data: RespGiftList?, msg: String?) {
        if (data == null) {
            return
        }
        panel.giftList = data.list
        panel.refreshData(data.list, false, GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_NORMAL, 0)
        AccountInfoUtils.getCurrentUser()?.let { panel.updateAccount(it) }
        panel.isCaller()
    }
}
