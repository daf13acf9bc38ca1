/*
 * Keeps a GiftPanelView together with an fid string, both given through the constructor.
 */
package com.ixnetor.community.helper.gift

import com.ixtevo.gift.dialog.widget.GiftPanelView

class VChatGivePanelHelper(private val giftPanelView: GiftPanelView, private val fid: String) {

    fun showGiftPanel() {
    }
}
