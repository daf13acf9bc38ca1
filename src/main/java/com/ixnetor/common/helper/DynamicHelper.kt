/*
 * Collects helpers for paid moment actions: a confirmation hint before a paid like, the unlock
 * prompt, like and buy requests, and dialogs for when a balance runs out. The like and buy
 * requests check the server result code. Success runs the caller's callback, and a low balance
 * opens showDewNoEnoughDialog or showGemNotEnoughDialog. A preference string under
 * "dynamic_dew_like_hint" holds '#'-joined ids of users who turned the like hint off. The hint
 * check and saveUserIdNoHint both read and append to it. cacheList is shared state that collects
 * moment messages and keeps them sorted by time.
 */
package com.ixnetor.common.helper

import android.content.Context
import android.view.View
import com.ixtevo.BuildConfigUtils
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.constants.MaJiaPackageName
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.moments.RespLikeMomentResult
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.ui.dialog.MultiButtonDialog
import com.ixtevo.lib.ui.widget.FireflyTextView
import com.ixtevo.span.Html2
import com.ixnetor.common.R
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.dynamic.MomentMessageBean
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.ui.widget.dialog.UnlockDynamicDialog
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DialogUtils2
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.ViewUtils
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixtevo.constants.IntentConstants

object DynamicHelper {
    
    
    /**
     * Result codes compared against bean.code in the topicUp and topicBuy callbacks.
     */
    const val net_success=1
    const val net_gem_not_enough=-100
    const val net_dew_not_enough=-116
    
    /**
     * When topicUp gets this code, it shows the server message, posts state 2 for the topic and
     * finishes the view.
     */
    const val code_moment_deleted=-6015
    
    //点赞行为的时候，是否显示点赞提示框
    fun checkShowDynamicDewLikeHintDialog(baseView: BaseView?, cancelUp:Boolean?=false, context: Context?, upPrice: Int?, hasUpPaid:Int?=0, clickEndListener: (()->Unit)?=null) {
        // Cancelling a like never needs a prompt, so it goes straight on.
        if (cancelUp==true){
            clickEndListener?.invoke()
            return
        }
        // With hasUpPaid equal to 1 the hint is skipped. Any other value, null included, goes on
        // to the opt-out check.
        if (hasUpPaid != 1){
            val dynamic_dew_like_hint: String = ResourceUtils.getString(R.string.dynamic_like_hint)
            val hintText = String.format(dynamic_dew_like_hint, upPrice.toString())
            val showText = ResourceUtils.getString(R.string.dynamic_like_check_text)
            val storedHintUids = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getString("dynamic_dew_like_hint", "")
            // The opt-out test matches whole entries of the '#'-joined list.
            if (!storedHintUids.split("#").contains(AccountInfoUtils.getCurrentUid())) {
                var multiDialog: MultiButtonDialog? = null
                // context must be non-null here. Confirm closes the dialog and then runs
                // clickEndListener. Cancel only closes it, so the like does not go ahead.
                DialogUtils2.getMultiButtonDialog(context!!, Html2.fromHtml1(hintText), showText, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), View.OnClickListener { baseView?.cancelDialog(DialogID.DYNAMIC_DEW_HINT_DIALOG) }, View.OnClickListener {
                    baseView?.cancelDialog(DialogID.DYNAMIC_DEW_HINT_DIALOG)
                    clickEndListener?.invoke()
                }, false).also { multiDialog = it as MultiButtonDialog }
                baseView?.showDialog(multiDialog, DialogID.DYNAMIC_DEW_HINT_DIALOG)
                // The check row is looked up after the dialog is shown, and it starts out
                // selected.
                val edittext: FireflyTextView? = multiDialog?.findViewById<FireflyTextView?>(R.id.edittext)
                ViewUtils.setDrawableLeft(edittext, ResourceUtils.getDrawable(R.drawable.selector_dialog_select))
                edittext?.isSelected=true
                // The row starts selected, so the current uid joins the opt-out list as soon as
                // the dialog appears. The next like then skips the hint unless the user unticks
                // the row.
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write("dynamic_dew_like_hint", storedHintUids+ "#" + AccountInfoUtils.getCurrentUser().uid)
                // checked: do not show the hint again for this user; unchecked: remove the user from the list
                edittext?.setOnClickListener { view: View ->
                    view.isSelected = !view.isSelected
                    // Both branches build on the value read before the dialog opened, not the
                    // latest stored one. For example, with "#7" stored and uid "9", ticking writes
                    // "#7#9". Unticking writes "#7", because the old value never held "9".
                    val hintUids = if (view.isSelected) {
                        storedHintUids + "#" + AccountInfoUtils.getCurrentUid()
                    } else {
                        storedHintUids.split("#").filter { it != AccountInfoUtils.getCurrentUid() }.joinToString("#")
                    }
                    YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write("dynamic_dew_like_hint", hintUids)
                }
            }else{
                // The user already opted out, so the action goes on without a dialog.
                clickEndListener?.invoke()
            }
        }else{
            clickEndListener?.invoke()
        }
    }
    
    
    /**
     * Adds the current uid to the opt-out list without a dialog, unless it is already an entry
     * there.
     */
    fun saveUserIdNoHint(){
        val storedHintUids = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getString("dynamic_dew_like_hint", "")
        if (!storedHintUids.split("#").contains(AccountInfoUtils.getCurrentUid())) {
            YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write("dynamic_dew_like_hint", storedHintUids+ "#" + AccountInfoUtils.getCurrentUid())
        }
    }
    
    
    //currency 3: orange diamond, otherwise dew
    fun showUnlockDialog(baseView: BaseView?, context: Context?, lock:Int,currency:Int, price: Int, faceUrl:String, faceLevel:Int, userName:String, confirmLick: (()->Unit)?,cancelClick:(()->Unit)?=null) {
        var dew_name = ResourceUtils.getString(R.string.dew_name)
        
        
        var color = "#925EEB"
        // Currency 3 switches the highlight colour and the unit name. Every other value keeps the
        // purple colour and the dew name.
        if (currency == 3) {
            
            color = "#EC5897"
            dew_name = ResourceUtils.getString(R.string.yz_orange_diamond)
        }
        var text_unlock = ResourceUtils.getString(R.string.dynamic_unlock_hint)
        // The format arguments are passed in the order colour, price, unit name. The result is
        // then parsed as HTML, so the colour can style the price.
        text_unlock = String.format(text_unlock, color, price.toString(), dew_name)
        
        // lock and both callbacks are passed unchanged to UnlockDynamicDialog. Nothing shows if
        // baseView is null.
        baseView?.showDialog(UnlockDynamicDialog(baseView, lock, Html2.fromHtml1(text_unlock), userName, faceLevel, faceUrl, confirmLick,cancelClick), DialogID.DYNAMIC_UNLOCK_DIALOG)
    }
    
    
    fun topicUp(topicId: String, cancelUp:Int, baseView: BaseView?, callBack: (()->Unit)?=null){
        // cancelUp is forwarded to the request. Only the three codes below are handled; any other
        // code does nothing here, and callBack is not run.
        HttpUtils.requestDynamicTopicUp(topicId, cancelUp).subscribeUiHttpRequest( object : HttpRxCallbackSubscriber<RespLikeMomentResult>() {
            override fun onSuccess(bean: RespLikeMomentResult) {
                when(bean.code){
                    net_success-> callBack?.invoke()
                    net_dew_not_enough-> showDewNoEnoughDialog(baseView)
                    code_moment_deleted->{
                        ToastUtils.show(bean.msg)
                        // Posts state 2 for this topic on the event bus before the current view
                        // closes.
                        EventBus.get().post(OnMomentStateChangeEvent(topicId, 2))
                        baseView?.finish()
                    }
                }
            }
        })
    }
    
    
    fun topicBuy(topicId: String, baseView: BaseView?, callBack: (()->Unit)?, onFailCallback: (()->Unit)?=null){
        HttpUtils.requestDynamicTopicBuy(topicId).subscribeUiHttpRequest( object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(bean: BaseBean) {
                // Any other code runs onFailCallback when one is given. The elvis only shows the
                // server message when the callback is null, because invoke yields Unit otherwise.
                when(bean.code){
                    net_success-> callBack?.invoke()
                    net_dew_not_enough-> showDewNoEnoughDialog(baseView)
                    net_gem_not_enough-> showGemNotEnoughDialog(baseView)
                    else-> onFailCallback?.invoke() ?: ToastUtils.show(bean.msg)
                }
            }
            
            override fun onFailed(e: Throwable) {
                super.onFailed(e)
                // Transport failures use the same fallback, with a generic network error text in
                // place of the server message.
                onFailCallback?.invoke() ?: ToastUtils.show(R.string.net_error)
            }
        })
    }
    
    fun showGemNotEnoughDialog(baseView: BaseView?) {
        // Both buttons first dismiss the dialog by DIAMOND_NOT_ENOUGH_DIALOG. Recharge then asks
        // the app provider to navigate, passing code 16.
        baseView?.showDialog(DialogUtils2.getMultiButtonDialog(baseView.context, ResourceUtils.getString(R.string.diamond_no_enough), "", ResourceUtils.getString(R.string.not_money), ResourceUtils.getString(R.string.recharge), View.OnClickListener { baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG) }, View.OnClickListener {
            baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.appIntent(baseView, IntentConstants.INTENT_TYPE_RECHARGE, null)
            // On Google Play builds, the recharge click is also logged as an "officialrecharge"
            // event with the uid, package flag and source "GEMslack".
            if (BuildConfigUtils.isGooglePlay()) {
                val map: MutableMap<String, String> = HashMap()
                map["userid"] = AccountInfoUtils.getCurrentUid()
                map["pkg"] = MaJiaPackageName.PACKAGE_FLAG
                map["source"] = "GEMslack"
                TalkingDataHelper.getINSTANCE().onEvent(baseView.context, "officialrecharge", map)
            }
        }, true), DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
    }
    
    fun showDewNoEnoughDialog(baseView: BaseView?) {
        // Three buttons, all dismissing by DEW_EXCHANGE_NOT_ENOUGH first. Exchange opens the dew
        // exchange page in a web view, the task button opens the task fragment, and cancel only
        // closes.
        baseView?.showDialog(CustomDialogUtils.showTitleContentThreeButtonDialog(false, baseView.context, ResourceUtils.getString(R.string.dew_no_enough), "", ResourceUtils.getString(R.string.go_to_exchange), ResourceUtils.getString(R.string.mission_get), ResourceUtils.getString(R.string.cancel), View.OnClickListener { view: View? ->
            baseView.cancelDialog(DialogID.DEW_EXCHANGE_NOT_ENOUGH)
            val iProviderWebView = SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
            val intent_task = iProviderWebView?.getDefaultWebViewIntent(iProviderWebView.getWebUrl("/footseen/Nesting/dew/exchangeDew.html"), true)
            baseView.startFragment(intent_task)
        }, View.OnClickListener { view: View? ->
            baseView.cancelDialog(DialogID.DEW_EXCHANGE_NOT_ENOUGH)
            //任务去
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.startTaskFragment(baseView)
        }, View.OnClickListener { view: View? -> baseView.cancelDialog(DialogID.DEW_EXCHANGE_NOT_ENOUGH) }, ResourceUtils.getColor(R.color.dialog_blue),
                ResourceUtils.getColor(R.color.dialog_blue),
                ResourceUtils.getColor(R.color.dialog_blue)), DialogID.DEW_EXCHANGE_NOT_ENOUGH)
    }
    
    
    /**
     * Shared across all callers and never cleared in this object, so each call to
     * setCachedMomentMessage adds to what is already held.
     */
    val cacheList =ArrayList<MomentMessageBean>()
    
    // newest first; messages without a positive time go last
    fun setCachedMomentMessage(messageLit: MutableList<MomentMessageBean>) {
        // Every entry needs a non-null msgTime, or the comparator's !! throws while sorting.
        DynamicHelper.cacheList.addAll(messageLit)
        DynamicHelper.cacheList.sortWith(Comparator { o1, o2 ->
            if (o1.msgTime!! <= 0 && o2.msgTime!! > 0) return@Comparator 1
            if (o1.msgTime!! > 0 && o2.msgTime!! <= 0) return@Comparator -1
            // When both times are positive, or both are not, the later time comes first. For
            // example, times 5, 0 and 9 sort as 9, 5, 0.
            o2.msgTime!!.compareTo(o1.msgTime!!)
        })
    }
    
}
