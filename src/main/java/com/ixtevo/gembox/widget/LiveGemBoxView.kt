/*
 * Shows a live-room treasure box entry that fetches the room's box list, displays the first box
 * with a countdown and badge count, and opens a grab dialog on click or automatically. Setting
 * roomId starts both the list request and a one-second polling loop. The polling loop, click
 * handler and expiry runnable all share gemBoxList, currentShowGemBoxBean and isNetWorking.
 * Removing a box re-runs initData so the next box takes its place. reset undoes the timers,
 * requests, pending expiry and dialog.
 */
package com.ixtevo.gembox.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.gembox.RespGemBoxListBean
import com.ixtevo.entity.gembox.RespGemBoxListBean.GemBoxItemBean
import com.ixtevo.entity.gembox.RespGemBoxQualification
import com.ixtevo.gembox.R
import com.ixtevo.gembox.net.HttpUtils
import com.ixtevo.hot.data.gem.box.GemBoxResourceManager
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.rx.RxManage
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.BadgeView
import com.ixnetor.common.ui.widget.timedowncount.StrategyCountDownTextView
import com.ixnetor.common.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * desc 直播间宝箱入口View
 */

class LiveGemBoxView : FrameLayout {


    /**
     * 主播模式
     */
    private var isAnchorMode: Boolean = false

    /**
     * Handle for the one-second auto-open poll; disposed before each restart and in reset.
     */
    private var disposable: Disposable? = null
    var baseView: BaseView? = null
    /**
     * True while a qualification request is in flight, so the poll does not start a second one.
     */
    var isNetWorking = false
    var roomId: Int = 0
        set(roomId) {
            field = roomId
            getNetData()
            startCheckAutoOpenGemBox()
        }
    private val gemBoxList: ArrayList<GemBoxItemBean> by lazy { ArrayList<GemBoxItemBean>() }
    private val rxManage: RxManage by lazy { RxManage() }
    internal var currentShowGemBoxBean: GemBoxItemBean? = null
    /**
     * Remaining-time threshold for the opening animation, compared against waittime minus
     * costTime().
     */
    private val countDownShowAnimTime = 11 * 1000
    /**
     * Removes the currently shown box when its exptime runs out; posted by checkIfGemBoxExpired
     * and cancelled before each repost, on receive and in reset.
     */
    private var checkBoxExpireTimeRunnable: Runnable? = null
    /**
     * Passed through unchanged to each GrabGemBoxDialog.
     */
    var conditionCallBack: ((Int?, String?, String?) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_gem_box, this)
        val countDownTextView = findViewById<StrategyCountDownTextView>(R.id.countdown_live_box)
        countDownTextView.setCountDownEventListener(
                object : StrategyCountDownTextView.CountDownEventListener {
                    override fun onCountEnd() {

                    }

                    // On each tick the animation starts once, when remaining time drops under
                    // 11000. For example, waittime 30000 and costTime() 20000 leave 10000, so it
                    // plays and isShowWebpAnim stops a repeat. A null waittime counts as 0, which
                    // also triggers it.
                    override fun onTikTok(timeStr: String) {
                        countDownTextView.text = timeStr
                        currentShowGemBoxBean?.let {
                            if ((it.waittime?.minus(it.costTime()) ?: 0L) < countDownShowAnimTime && !it.isShowWebpAnim) {
                                showWebpAnim()
                            }
                        }
                    }
                })
        setOnClickListener {
            currentShowGemBoxBean?.let {
                getGemBoxQualificationNetData(it)
            }
        }
        // An empty key is used when no box is shown, which matches no item, so only the display is
        // refreshed.
        checkBoxExpireTimeRunnable = Runnable {
            LogUtils.i("LiveGemBoxView---->checkBoxExpireTime")
            removeGemBox(currentShowGemBoxBean?.rkey ?: "")
        }
    }

    /**
     * Removes the first item with this rkey, then re-renders so the next box, or nothing, is
     * shown. An unknown key leaves the list as is but still re-renders.
     */
    internal fun removeGemBox(redKey: String) {
        if (gemBoxList.isEmpty()) {
            initData()
            return
        }
        // The labeled return stops iterating right after the removal, since continuing the forEach
        // over a list that was just changed would fail.
        run breaking@ {
            gemBoxList.forEach {
                if (it.rkey == redKey) {
                    gemBoxList.remove(it)
                    return@breaking
                }
            }
        }
        initData()
    }

    // 每秒检查一次，自动打开第一个倒计时结束且可自动开启的宝箱
    private fun startCheckAutoOpenGemBox() {
        // Disposing first keeps repeated roomId assignments from stacking several pollers.
        disposable?.dispose()
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isNetWorking) {
                        return@subscribe
                    }
                    if (gemBoxList.isEmpty()) {
                        return@subscribe
                    }
                    // Only the first box whose countdown has reached zero and whose autoOpen is 1
                    // is requested per tick. A successful request sets autoOpen to 0 and a failed
                    // one removes the box, so the same box is not requested again.
                    run {
                        gemBoxList.forEach {
                            if ((it.waittime ?: 0L) - it.costTime() <= 0 && it.autoOpen == 1) {
                                getGemBoxQualificationNetData(it)
                                return@run
                            }
                        }
                    }
                }
    }

    /**
     * Plays the box's downloaded webp when one exists for its zid, otherwise the bundled asset.
     */
    internal fun showWebpAnim() {
        currentShowGemBoxBean?.isShowWebpAnim = true
        if (currentShowGemBoxBean?.zid != null) {
            val zid = currentShowGemBoxBean?.zid ?: ""
            if (GemBoxResourceManager.obtainResourceLiveIconWebp(zid) != null) {
                findViewById<WebpAnimationView2>(R.id.webp_live_gem_box).setWebpResourceLocalPath("file://" + GemBoxResourceManager.obtainResourceLiveIconWebp(currentShowGemBoxBean?.zid ?: "")?.absolutePath)
                findViewById<WebpAnimationView2>(R.id.webp_live_gem_box).startAnimation()
                return
            }
        }
        findViewById<WebpAnimationView2>(R.id.webp_live_gem_box).setAssetName("gem_box_no_open")
        findViewById<WebpAnimationView2>(R.id.webp_live_gem_box).startAnimation()
    }

    private fun showGrabGemBoxDialog(bean: RespGemBoxQualification, gemBoxKey: String, gemBoxZid: String) {
        val grabGemBoxDialog = GrabGemBoxDialog(baseView, roomId, gemBoxKey, gemBoxZid, context)
        grabGemBoxDialog.respGemBoxQualification = bean
        grabGemBoxDialog.conditionCallBack = conditionCallBack
        // A received box stops its pending expiry removal before being dropped from the list.
        grabGemBoxDialog.receiveCallback = { redkey: String ->
            BaseApplication.commonHandler.removeCallbacks(checkBoxExpireTimeRunnable)
            removeGemBox(redkey)
        }
        baseView?.showDialog(grabGemBoxDialog, DialogID.GRAB_GEM_BOX_DIALOG)
    }

    fun getNetData() {
        rxManage.add(HttpUtils.getGemBoxList(roomId)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespGemBoxListBean>() {
                    // A failed or empty response hides the view instead of keeping stale boxes.
                    override fun onSuccess(bean: RespGemBoxListBean) {
                        if (bean.httpRequestSuccess() && !bean.list.isNullOrEmpty()) {
                            if (!isAnchorMode) {
                                setVisibility(View.VISIBLE)
                            }
                            gemBoxList.clear()
                            // The items are the same objects as in bean.list, so stamping
                            // startTime after addAll also stamps the stored boxes.
                            gemBoxList.addAll(bean.list!!)
                            if (!bean.list.isNullOrEmpty()) {
                                for (i in bean.list!!.indices) {
                                    bean.list!![i].startTime = SystemClock.elapsedRealtime()
                                }
                            }
                            initData()
                        } else {
                            setVisibility(View.GONE)
                        }
                    }
                }))
    }

    /**
     * The loading indicator and isNetWorking are cleared in onComplete, after either success or
     * failure.
     */
    internal fun getGemBoxQualificationNetData(gemBoxItemBean: GemBoxItemBean) {
        baseView?.showLoading()
        isNetWorking = true
        rxManage.add(HttpUtils.getGemBoxQualifications(roomId, gemBoxItemBean.rkey ?: "")
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespGemBoxQualification>() {
                    override fun onSuccess(bean: RespGemBoxQualification) {
                        if (bean.httpRequestSuccess()) {
                            gemBoxItemBean.autoOpen = 0
                            showGrabGemBoxDialog(bean, gemBoxItemBean.rkey.toString(), gemBoxItemBean.zid.toString())
                        } else {
                            // A refused qualification drops the box so it is neither shown nor
                            // auto-requested again.
                            removeGemBox(gemBoxItemBean.rkey ?: "")
                            ToastUtils.show(bean.msg)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        isNetWorking = false
                        baseView?.hideLoading()
                    }

                }))
    }

    /**
     * Renders the head of the list: badge only for two or more boxes, local icon or fallback
     * mipmap, and a fresh countdown. It then reschedules expiry for that box.
     */
    private fun initData() {
        if (gemBoxList.isEmpty()) {
            visibility = View.GONE
            return
        }
        if (gemBoxList.size > 1) {
            findViewById<BadgeView>(R.id.badge_box_num).visibility = View.VISIBLE
            findViewById<BadgeView>(R.id.badge_box_num).badgeCount = gemBoxList.size
        } else {
            findViewById<BadgeView>(R.id.badge_box_num).visibility = View.GONE
        }
        // 直接拿第一个
        currentShowGemBoxBean = gemBoxList[0]
        findViewById<StrategyCountDownTextView>(R.id.countdown_live_box).visibility = View.VISIBLE
        currentShowGemBoxBean?.run {
            val file = GemBoxResourceManager.obtainResourceLiveIconInitPng(zid.toString())
            if (file != null) {
                findViewById<WebpAnimationView2>(R.id.webp_live_gem_box).setImageURI("file://" + file.absolutePath)
            } else {
                findViewById<WebpAnimationView2>(R.id.webp_live_gem_box).setImageURI("res://mipmap/" + R.mipmap.icon_gem_box_noopen)
            }
            findViewById<StrategyCountDownTextView>(R.id.countdown_live_box).stopCount()
            // A null waittime counts as 0 and starts a countdown of minus costTime(). Only a
            // negative waittime shows 00:00 and plays the animation at once.
            if ((waittime ?: 0L) >= 0) {
                LogUtils.i("LiveGemBoxView--->setTimes" + nowtime + "::" + costTime() + "::" + waittime)
                findViewById<StrategyCountDownTextView>(R.id.countdown_live_box).setTimes((waittime ?: 0L) - costTime())
            } else {
                findViewById<StrategyCountDownTextView>(R.id.countdown_live_box).text = "00:00"
                showWebpAnim()
            }
            checkIfGemBoxExpired()
        }
    }

    /**
     * The delay is exptime minus costTime(). A null exptime gives a delay of 0, so the current box
     * is removed as soon as the handler runs it.
     */
    private fun checkIfGemBoxExpired() {
        BaseApplication.commonHandler.removeCallbacks(checkBoxExpireTimeRunnable)
        currentShowGemBoxBean?.let {
            val lefTime = it.exptime?.minus(it.costTime())
            LogUtils.i("LiveGemBoxView--->lefTime" + lefTime)
            BaseApplication.commonHandler.postDelayed(checkBoxExpireTimeRunnable, lefTime ?: 0L)
        }
    }

    /**
     * Anchor mode always hides the entry. Leaving it shows the entry only when boxes are loaded.
     */
    fun setAnchorMode(isAnchorMode: Boolean) {
        this.isAnchorMode = isAnchorMode
        if (isAnchorMode) {
            visibility = View.GONE
        } else if (gemBoxList.isNotEmpty()) {
            visibility = View.VISIBLE
        }
    }

    /**
     * After this, assigning roomId again is what restarts loading and polling.
     */
    fun reset() {
        disposable?.dispose()
        rxManage.unsubscribe()
        isNetWorking = false
        baseView?.hideLoading()
        findViewById<StrategyCountDownTextView>(R.id.countdown_live_box).stopCount()
        BaseApplication.commonHandler.removeCallbacks(checkBoxExpireTimeRunnable)
        gemBoxList.clear()
        visibility = View.GONE
        baseView?.cancelDialog(DialogID.GRAB_GEM_BOX_DIALOG)
    }
}
