/*
 * Drives the main screen's startup prompts. On creation it asks the model for start-page info and,
 * depending on the result, shows an open-screen dialog or a daily sign dialog followed by a
 * sign-state request. It also rate-limits a start-live tip using a TipsTime record kept as JSON in
 * per-user preferences under KEY_START_LIVE_TIPS. Separately, it builds the again-live dialog
 * whose buttons either exit the room or continue the live. Optional features come from YzRouter
 * providers, and calls on them are skipped when a provider is null.
 */
package com.ixtevo.main.homepage.presenter

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ixtevo.constants.DialogID
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity
import com.ixtevo.entity.main.RespStartPageBean
import com.ixtevo.entity.main.TipsTime
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.main.R
import com.ixtevo.main.homepage.contract.MainContract2
import com.ixtevo.utils.CollectionsUtils
import com.ixtevo.utils.JsonUtils
import com.ixnetor.common.base.BaseApplication
import com.ixtevo.base.BaseBean
import com.ixnetor.common.helper.YzRouter
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderRoom
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DateUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils

class MainPresenter2 : MainContract2.Presenter() {
    /**
     * Both onCreate forms request the start page; the page calls the two-argument one.
     */
    fun onCreate(args: Bundle?, savedInstance: Bundle?, isTaskRoot: Boolean) {
        super.onCreate(args, savedInstance)
        getStartPageInfo()
    }

    /**
     * Counts calls per day in TipsTime.num and shows the tip only when the stored count is 2.
     * Trace for one day: the first call stores 1, the second stores 2, the third shows the tip and
     * stores 3, and later calls store 4, 5 and so on without showing it.
     */
    override fun checkShowTipsStartLive() {
        val appProvider = YzRouter.get(IProviderApp::class.java)
        // Returns early only when the provider exists and reports false; with no provider, the
        // counting still runs.
        if ((appProvider != null) && !appProvider.newertipsIsRegister()) {
            return
        }

        val jsonTipsData = YzSharedPreferenceHelper.buildUserDefault(context).getString(KEY_START_LIVE_TIPS)
        if (!TextUtils.isEmpty(jsonTipsData)) {
            val lastBean = JsonUtils.getBean(TipsTime::class.java, jsonTipsData)
            if (DateUtils.isToday(lastBean.time)) {
                val clickSize = lastBean.num
                when {
                    clickSize == 2 -> {
                        // A count of 2 still advances to 3 even when showNums has reached 3, so
                        // the tip is skipped for the rest of that day.
                        if (lastBean.showNums < 3) {
                            view.showTipsStartLive()
                            // showNums is not reset when the day changes, so it caps the total
                            // number of showings across days, not per day.
                            lastBean.showNums = lastBean.showNums + 1
                        }
                        lastBean.num = (clickSize + 1)
                    }
                    else -> lastBean.num = (clickSize + 1)
                }
            } else {
                // A new day restarts the count at 1 and does not show the tip on this call;
                // showNums keeps its stored value.
                lastBean.num = 1
                lastBean.time = (System.currentTimeMillis())
            }
            // The record is written back on every call on this path, so the next call sees the
            // advanced count.
            YzSharedPreferenceHelper.buildUserDefault(context).write(KEY_START_LIVE_TIPS, JsonUtils.formatToJson(lastBean))
        } else {
            // With no stored record, the first call stores num 1 with the current time and shows
            // nothing.
            TipsTime().apply {
                this.time = System.currentTimeMillis()
                this.num = 1
                YzSharedPreferenceHelper.buildUserDefault(context).write(KEY_START_LIVE_TIPS, JsonUtils.formatToJson(this))
            }
        }
    }

    fun showAgainLiveDialog(bean: SyncCommonInfoEntity) {
        val iProviderRoom = YzRouter.get(IProviderRoom::class.java)
        // Both buttons close the dialog through cancelDialog, using the same AGAIN_LIVE id that
        // showDialog uses below. Cancel exits the room, while confirm continues the live only when
        // liveWay is 0. If the room provider is null, either button just closes the dialog.
        CustomDialogUtils.sureAndCancleCommonDialog(context, ResourceUtils.getString(R.string.again_live_tips),
                        ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm),
                        View.OnClickListener {
                            view.cancelDialog(DialogID.AGAIN_LIVE)
                            iProviderRoom?.exitRoom(view, manage, bean)
                        },
                        View.OnClickListener {
                            view.cancelDialog(DialogID.AGAIN_LIVE)
                            if (bean.livedata.liveWay == IProviderRoom.LIVE_WAY_NORMAL) {
                                //如果是继续直播
                                iProviderRoom?.also {
                                    it.startLiveWithContinue(view, bean.livedata)
                                }
                            }

                        }
                        , -1
        ).apply {
            // Not cancelable, so the dialog closes only through one of its two buttons.
            setCancelable(false)
            view.showDialog(this, DialogID.AGAIN_LIVE)
        }
    }

    override fun onCreate(args: Bundle?, savedInstance: Bundle?) {
        super.onCreate(args, savedInstance)
        getStartPageInfo()
    }

    /**
     * Preference key for the JSON TipsTime record that checkShowTipsStartLive reads and writes.
     */
    private val KEY_START_LIVE_TIPS = "key_start_live_tips"

    private fun getStartPageInfo() {
        manage.add(model.requestStartPage()
                .subscribeUiHttpRequest(object : RxCallbackSubscriber<RespStartPageBean>() {
                    override fun onSuccess(bean: RespStartPageBean) {
                        if (bean.httpRequestSuccess() && bean.result != null) {
                            // Result type 1 selects the open-screen branch; any other type falls
                            // through to the sign branch.
                            if (bean.result!!.type == 1) {
                                if (bean.result!!.openScreenData != null && !CollectionsUtils.isEmpty(bean.result!!.openScreenData!!.imgs)) {
                                    // The open-screen dialog is posted 1000 ms later on the common
                                    // handler. The context check inside the Runnable skips showing
                                    // it if the context became null during that delay.
                                    BaseApplication.commonHandler.postDelayed(Runnable {
                                        ToastUtils.debugApp("show----")
                                        if (context == null)
                                            return@Runnable
                                        view.showOpenScreenDialog(bean.result!!.openScreenData!!)
                                    }, 1000)
                                }
                            } else if (bean.result!!.signData != null && bean.result!!.signData != null) {
                                // Only signData state 0 shows the daily dialog and then sends
                                // requestSignState; any other state does nothing.
                                if (bean.result!!.signData!!.state == 0) {
                                    val appProvider = YzRouter.get(IProviderApp::class.java)
                                    if (appProvider != null) {
                                        appProvider.showDailyDialog(view, bean.result!!.signData)
                                    }
                                    requestSignState()
                                }
                            }
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                }))
    }

    internal fun requestSignState() {
        model.requestSignState()
                .subscribeUiHttpRequest(object : RxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                })
    }
}
