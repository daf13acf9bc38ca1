/*
 * Sends gifts in a live room identified by fid and keeps that room's gift list current. sendGift
 * checks the guardian rule, stores the count, key and three md5 values in fields, then hands off
 * to the base sender. requestSendGift builds the HTTP request from those stored fields, so they
 * must be set before it runs. updateGiftList refreshes through the exclusive live requestor and
 * overwrites the md5 fields from the result, so later requests carry the refreshed values.
 */
package com.ixtevo.gift.dialog.sender

import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespExclusiveGiftList
import com.ixtevo.resource.list.requestor.BaseListRequestor
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils

open class LiveGiftSender(private val baseView: BaseView,private val fid :Int) : GiftSender<GiftBean, RespExclusiveGiftList>(baseView,fid) {
    /**
     * exMd5 starts as null while the other string fields start empty; it gets a value from a
     * sendGift call or a successful list refresh.
     */
    private var exMd5: String? = null
    private var requestorMd5: String? = ""
    private var categorymd5: String? = ""
    private var giftKey: String? = ""
    private var giftCount = 1

    /**
     * Returns false without touching any field when a guardian gift is blocked; otherwise returns
     * whatever the base sendGift returns.
     */
    fun sendGift(giftBean: GiftBean, guardian: Long, giftCount: Int, giftKey: String?, exMd5: String?, requestorMd5: String?,
                 categorymd5: String?, sendFromButtonType: SendFromButtonType): Boolean {
        // guardian-only gifts need a non-negative guardian value
        if (giftBean.guard == 1 && guardian < 0L) {
            showCannotSendGuardianGiftDialog()
            return false
        }
        // Stored only after the guardian check passes, so a blocked call keeps the previous send's
        // values.
        this.giftCount = giftCount
        this.giftKey = giftKey
        this.exMd5 = exMd5
        this.requestorMd5 = requestorMd5
        this.categorymd5 = categorymd5
        return super.sendGift(giftBean, sendFromButtonType, giftCount)
    }

    override fun requestSendGift(fid: Int, giftBean: GiftBean): ObservableWrapper<RespSendGift> {
        var gid = giftBean.gid
        // giftCount is the value from the most recent sendGift, or 1 if none has been made; fid is
        // widened to Long for the call.
        return GiftDialogHttpUtils.requestSendGift(fid.toLong(), gid, giftCount, requestorMd5
                                                , categorymd5, giftKey
                                                , exMd5)
    }

    override fun getGiftListRequestor(): BaseListRequestor<GiftBean, RespExclusiveGiftList> {
        // Returns the same requestor object on every call, which is why updateGiftList can cast it
        // to that type.
        return ExclusiveLiveGiftResourceListRequestor
    }

    override fun updateGiftList() {
        baseView.showLoading(ResourceUtils.getString(R.string.room_gift_updating))
        val giftListRequestor = getGiftListRequestor()
        (giftListRequestor as ExclusiveLiveGiftResourceListRequestor).syncBaseAndExclusiveLiveGift(true,
            fid.toString(), giftKey, 0)
                { gift, msg ->
                    if (gift != null) {
                        // The md5 fields change only when a result arrives; on null the old values
                        // stay, but the finish, toast and hide steps below still run.
                        exMd5 = gift.exGiftMd5
                        requestorMd5 = gift.md5
                        this@LiveGiftSender.categorymd5 = gift.categorymd5
                    }
                    onUpdateFinish()
                    ToastUtils.show(R.string.room_gift_update_complete)
                    baseView.hideLoading()
                }
    }
}
