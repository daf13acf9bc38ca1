/*
 * Sends gifts in a one-to-one chat identified by fid, always as if from the send button. A list
 * refresh passes a successful result to the onSingleGiftUpdate callback, and the send request
 * takes its md5 from the base sender's current list entity.
 */
package com.ixtevo.gift.dialog.sender

import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespGiftList
import com.ixtevo.resource.list.requestor.BaseListRequestor
import com.ixtevo.resource.list.requestor.SingleChatGiftResourceListRequestor
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils

class SingleChatGiftSender(val baseView: BaseView, fid: Int) : GiftSender<GiftBean, RespGiftList>(baseView,fid) {
    /**
     * Set by the owner to receive a refreshed list; it receives only lists whose request
     * succeeded.
     */
    var onSingleGiftUpdate:((RespGiftList?) -> Unit)? = null


    /**
     * Unlike the live sender, there is no guardian check, and no parameters are stored before
     * delegating.
     */
    fun sendGift(giftBean: GiftBean, giftCount: Int): Boolean {
        return super.sendGift(giftBean, SendFromButtonType.BUTTON_TYPE_SEND, giftCount)
    }

    override fun updateGiftList() {
        val giftListRequestor = getGiftListRequestor()
        baseView.showLoading(ResourceUtils.getString(R.string.room_gift_updating))
        // onSingleGiftUpdate gets the list when the request succeeded and hides the loading; for
        // any other result the loading is hidden here and the shown list stays.
        giftListRequestor.startSyncFromNet({ list, _ ->
            if (list != null && list.httpRequestSuccess()) {
                onListSingleUpdateSuccess(list)
            } else {
                baseView.hideLoading()
            }
        })
    }

    fun onListSingleUpdateSuccess(bean: RespGiftList) {
        // Does nothing until a callback is assigned.
        onSingleGiftUpdate?.invoke(bean)
    }

    override fun getGiftListRequestor(): BaseListRequestor<GiftBean, RespGiftList> {
        return SingleChatGiftResourceListRequestor
    }

    override fun requestSendGift(fid: Int, giftBean: GiftBean): ObservableWrapper<RespSendGift> {
        var gid = giftBean.gid
        // The md5 can be null when the base sender has no list entity yet, and it is passed along
        // unchanged.
        return GiftDialogHttpUtils.requestSingleChatSendGift(fid.toLong(), gid, getResourceListEntity()?.md5)
    }

}
