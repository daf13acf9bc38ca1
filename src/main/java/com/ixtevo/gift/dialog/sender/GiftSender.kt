/*
 * Holds the shared gift-sending flow, which subclasses complete with a list requestor and a
 * request builder. sendGift checks the current user's balance locally, then subscribes to the
 * request from requestSendGift and routes the response. A successful response updates the stored
 * account and fires onSendGiftSuccessCallback; error codes open a dialog, refresh the gift list or
 * fire onSendGiftFail. The refresh runs through getGiftListRequestor, the onListUpdateSuccess hook
 * and onUpdateFinishCallback, and dialogs are shown through baseView under fixed DialogID keys.
 */
package com.ixtevo.gift.dialog.sender

import android.view.View
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.resource.entity.BaseResourceList2
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.IResource
import com.ixtevo.resource.list.requestor.BaseListRequestor
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.YzDialogInterface
import com.ixnetor.common.NetRespConstants
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils

abstract class GiftSender<RESOURCE : IResource, RESOURCE_LIST : BaseResourceList2<RESOURCE>>(
        private val baseView: BaseView, private val fid: Int) {

    /** 列表更新结束后的回调*/
    var onUpdateFinishCallback: (() -> Unit)? = null
    /** 发送礼物失败的回调 */
    var onSendGiftFail: ((RespSendGift?) -> Unit)? = null

    var onSendGiftSuccessCallback: ((RespSendGift, SendFromButtonType) -> Unit)? = null
    /** 打开守护弹窗时执行的回调 */
    var openGuardianCallback: (() -> Unit)? = null


    /**
     * Returns false only when the local check finds too little balance. true means the request was
     * subscribed, not that the gift was delivered, so results arrive through the callbacks.
     * giftCount feeds only the local check and is not passed to requestSendGift. The price is
     * widened to Long before multiplying so a large count cannot overflow Int. Example: a user
     * with 500 diamonds sending 3 gifts priced 200 needs 600, so the dialog is shown and no
     * request is made.
     */
    protected open fun sendGift(giftBean: GiftBean, sendFromButtonType: SendFromButtonType,
                                giftCount: Int = 1): Boolean {
        /* 判断钻石是否足够  */
        val selfUser = AccountInfoUtils.getCurrentUser()
        // Currency 3 is checked against diamonds and 5 against chips, for the price of the whole
        // count. Any other currency, or no logged-in user, skips the local check and leaves it to
        // the server.
        if (giftBean.currency == 3 && selfUser != null) {
            /*钻石余额不足，不能赠送礼物*/
            if (selfUser.diamond < giftBean.price.toLong() * giftCount) {
                showNotEnoughCurrencyDialog(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS)
                return false
            }
        }
        if (giftBean.currency == 5 && selfUser != null && selfUser.chip < giftBean.price.toLong() * giftCount) {
            showNotEnoughCurrencyDialog(NetRespConstants.CODE_NOT_ENOUGH_CHIPS)
            return false
        }

        val observable = requestSendGift(fid, giftBean)
        observable.subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSendGift>() {

            override fun onSuccess(bean: RespSendGift) {
                if (bean.httpRequestSuccess()) {
                    // The account is updated only when the response carries cv.changed; otherwise
                    // the stored balance is left unchanged before the success callback runs.
                    var currency = bean.cv
                    var user = currency?.changed
                    if (user != null) {
                        AccountInfoUtils.updateAccount(user.diamond, user.chip, user.level, bean.rich)
                    }
                    onSendGiftSuccessCallback?.invoke(bean, sendFromButtonType)
                } else {
                    // Only the default branch calls onSendGiftFail. The guardian, list-refresh and
                    // balance branches handle the error with a dialog or a refresh and report no
                    // failure.
                    when (bean.code) {
                        -203 /* 自己不是守护 */
                        -> {
                            showCannotSendGuardianGiftDialog()
                        }
                        NetRespConstants.CODE_HOT_DATA_GIFT_UPDATE /*礼物列表有误， 不能送这个礼物 更新一下 */
                        -> {
                            updateGiftList()
                        }

                        NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS, NetRespConstants.CODE_NOT_ENOUGH_CHIPS
                        -> {
                            showNotEnoughCurrencyDialog(bean.code)
                        }

                        else
                        -> {
                            onSendGiftFail?.invoke(bean)
                            bean.toastDetail(baseView.context)
                        }

                    }
                }
            }

            override fun onFailed(e: Throwable?) {
                super.onFailed(e)
                // Passing null tells onSendGiftFail that no response bean arrived, as opposed to a
                // server error, which is passed with its bean.
                onSendGiftFail?.invoke(null)
            }
        })
        return true

    }

    /**
     * 根据不同的错误码显示不同弹框:
     * 虚拟币不足
     */
    private fun showNotEnoughCurrencyDialog(code: Int) {
        // Cancelling first keeps a single dialog under DIAMOND_NOT_ENOUGH_DIALOG, a key that the
        // diamond and chip dialogs share.
        baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
        var dialog: YzDialogInterface
        // Any code other than CODE_NOT_ENOUGH_DIAMONDS shows the chip dialog.
        if (code != NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS) {
            //筹码不足
            dialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(baseView.context, true,
                    ResourceUtils.getString(R.string.chip_no_enough),
                    ResourceUtils.getString(R.string.chip_not_enough_tips), null,
                    ResourceUtils.getString(R.string.go_to_exchange), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
                    val sigleton = SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
                    baseView.startFragment(sigleton?.getDefaultWebViewIntent(
                            sigleton.getWebUrl("/footseen/Nesting/dew/exchangeDew.html"), true))
                }
            })
        } else {
            //钻石不足
            dialog = CustomDialogUtils.showDiamondNotEnoughDialog(baseView, View.OnClickListener {
                baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
            }, View.OnClickListener {
                baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
            }, baseView.getResString(R.string.diamond_insufficient_cannot_gift))
        }
        baseView.showDialog(dialog, DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
    }

    /**
     * 发送守护礼物需要先成为守护 。 弹窗提示
     */
    protected fun showCannotSendGuardianGiftDialog() {
        val dialog = CustomDialogUtils.showTextTwoButtonDialog(baseView.context,
                ResourceUtils.getString(R.string.send_guardian_gift_without_guard),
                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.be_guardian_),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        baseView.cancelDialog(DialogID.CONFIRM_DIALOG)
                    }
                }, object : View.OnClickListener {
            override fun onClick(v: View?) {
                baseView.cancelDialog(DialogID.CONFIRM_DIALOG)
                val sigleton = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
                // The guardian dialog is built for this sender's fid, and openGuardianCallback
                // runs before the dialog is shown.
                val dialog = sigleton?.getBeGuardianInfoDialog(baseView, fid.toString())
                openGuardianCallback?.invoke()
                baseView.showDialog(dialog, DialogID.BE_GUARDIAN_DIALOG)
            }
        })
        baseView.showDialog(dialog, DialogID.CONFIRM_DIALOG)
    }


    protected fun getResourceListEntity(): RESOURCE_LIST? {
        // Reads the requestor's locally cached list without a network call; the result is null
        // when no list is held.
        return getGiftListRequestor().getLocalGiftList()
    }


    protected open fun updateGiftList() {
        getGiftListRequestor().startSyncFromNet({ resourceList, _ ->
            if (resourceList != null && resourceList.httpRequestSuccess()) {
                onListUpdateSuccess(resourceList)
            }
            // Runs whether or not the sync succeeded, so onUpdateFinishCallback also fires after a
            // failed refresh.
            onUpdateFinish()
        })
    }

    /**
     * Empty by default; subclasses override it to use the refreshed list.
     */
    protected open fun onListUpdateSuccess(bean: RESOURCE_LIST) {

    }

    protected open fun onUpdateFinish() {
        onUpdateFinishCallback?.invoke()
    }


    protected abstract fun getGiftListRequestor(): BaseListRequestor<RESOURCE, RESOURCE_LIST>

    protected abstract fun requestSendGift(fid: Int, giftBean: GiftBean): ObservableWrapper<RespSendGift>

}
