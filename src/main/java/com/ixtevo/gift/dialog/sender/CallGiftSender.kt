/*
 * Specialises GiftSender so that gifts go through requestSingleLiveSendGift and the gift list
 * comes from the shared SingleLiveGiftResourceListRequestor. sendGift enters the base flow, which
 * runs the balance check and then the request built by requestSendGift. A list refresh requested
 * by the base class ends in onSingleGiftUpdate.
 */
package com.ixtevo.gift.dialog.sender

import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespGiftList
import com.ixtevo.resource.list.requestor.BaseListRequestor
import com.ixtevo.resource.list.requestor.SingleLiveGiftResourceListRequestor
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils

/**
 *@Desc :
 * 接听页面直播间送礼，
 */
class CallGiftSender(val baseView: BaseView, fid: Int) : GiftSender<GiftBean, RespGiftList>(baseView, fid) {

    /**
     * Sent as preid in every request; it stays 0 until the caller sets it, so set it before
     * calling sendGift.
     */
    var preId: Int = 0
    /** 列表更新之后的回调 */
    var onSingleGiftUpdate: ((RespGiftList) -> Unit)? = null

    fun sendGift(giftBean: GiftBean, giftCount: Int): Boolean {
        return super.sendGift(giftBean, SendFromButtonType.BUTTON_TYPE_SEND, giftCount)
    }


    /**
     * Replaces the base refresh. Loading is hidden whether or not the sync succeeded, and success
     * goes to onSingleGiftUpdate instead of onListUpdateSuccess. onUpdateFinish is not called, so
     * onUpdateFinishCallback never fires for this sender.
     */
    override fun updateGiftList() {
        baseView.showLoading(ResourceUtils.getString(R.string.room_gift_updating))
        getGiftListRequestor().startSyncFromNet({ resourceList, _ ->
            baseView.hideLoading()
            if (resourceList != null && resourceList.httpRequestSuccess()) {
                onListSingleUpdateSuccess(resourceList)
            }
        })
    }

    fun onListSingleUpdateSuccess(bean: RespGiftList) {
        onSingleGiftUpdate?.let { it(bean) }
    }

    override fun getGiftListRequestor(): BaseListRequestor<GiftBean, RespGiftList> {
        return SingleLiveGiftResourceListRequestor
    }

    override fun requestSendGift(fid: Int, giftBean: GiftBean): ObservableWrapper<RespSendGift> {
        LogUtils.debug("bbbbbbb+++" + fid + "  " + preId + "    " + giftBean.gid)
        // The base fid becomes touid. md5 is taken from the locally cached gift list and is null
        // when no list is cached.
        return GiftDialogHttpUtils.requestSingleLiveSendGift(fid.toLong(),preId, giftBean.gid, getResourceListEntity()?.md5)
    }

}
