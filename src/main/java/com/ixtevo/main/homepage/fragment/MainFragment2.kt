/*
 * Hosts four tab pages (live, date, share, mine) in one container and switches between them from
 * the bottom buttons, showing one and hiding the rest; tapping the tab already on screen asks it
 * to scroll to top or refresh instead. The fragment registers on the event bus in initView and
 * unregisters in onDestroy, reacting to unread fan counts, recent messages, anchor recommendations
 * and label clicks. It also shows the open-screen dialog and the start-live tip popup, and slides
 * the bottom bar in and out. After its view is created it syncs live status, and on every resume
 * it reselects the live tab. TAG_* name the four tab fragments.
 */
package com.ixtevo.main.homepage.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.base.BaseBean
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.eventbus.EditInfoEvent
import com.ixtevo.entity.eventbus.LabelClickEvent
import com.ixtevo.entity.eventbus.OnAnchorReconmmendEnvent
import com.ixtevo.entity.eventbus.RecentEvent
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity
import com.ixtevo.entity.main.RespStartPageBean
import com.ixtevo.ext.startTranslationYAnimation
import com.ixtevo.ext.toDp
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentMain2Binding
import com.ixtevo.main.homepage.contract.MainContract2
import com.ixtevo.main.homepage.model.MainModel2
import com.ixtevo.main.homepage.presenter.MainPresenter2
import com.ixtevo.main.homepage.widget.OpenScreenDialog
import com.ixtevo.rx.NetRxCallback
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.FragmentUtils
import com.ixtevo.utils.SystemTool
import com.gavin.com.smartpopupwindow.SmartPopupWindow
import com.hwangjr.rxbus.annotation.Subscribe
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzRouter
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderRoom
import com.ixnetor.common.provider.IProviderZone
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UiTool
import com.ixnetor.community.lib_event_bus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import com.ixtevo.constants.IntentConstants

const val TAG_LIVE = "liveFragment"
const val TAG_SHARE = "shareFragment"
const val TAG_DATE = "dateFragment"
const val TAG_MINE = "mineFragment"

class MainFragment2 : YzBaseFragment<FragmentMain2Binding, MainModel2, MainPresenter2>(), MainContract2.View {

    private val iProviderRoom by lazy { YzRouter.get(IProviderRoom::class.java) }

    /**
     * Starts at 0 and is exposed through getFansNumberUnread; it is set from the zone provider in
     * initView and afterwards only from EditInfoEvent.
     */
    private val fansNumberUnread = InitMutableLiveData(0)
    /**
     * Holds an open-screen request that arrived while this fragment was hidden; onHiddenChanged
     * replays it and showOpenScreenDialog clears it once shown.
     */
    private var openScreen: RespStartPageBean.OpenScreenData? = null
    override fun getFansNumberUnread() = fansNumberUnread


    /**
     * Created on first access through FragmentUtils.buildFragment with its tag and this fragment's
     * manager, then handed this fragment through setMainFragmentView; the date and share pages
     * below follow the same pattern.
     */
    private val liveFragment by lazy {
        (FragmentUtils.buildFragment({ LiveContainerFragment() }, "liveFragment",
                fragmentManager) as LiveContainerFragment).also { fragment ->
            fragment.setMainFragmentView(this)
        }
    }

    private val dateFragment by lazy {
        (FragmentUtils.buildFragment({ DateContainerFragment() }, "dateFragment",
                fragmentManager) as DateContainerFragment).also { fragment ->
            fragment.setMainFragmentView(this)
        }
    }

    private val shareFragment by lazy {
        (FragmentUtils.buildFragment({ ShareContainerFragment() }, "shareFragment",
                fragmentManager) as ShareContainerFragment).also { fragment ->
            fragment.setMainFragmentView(this)
        }
    }

    private val mineFragment by lazy {
        FragmentUtils.buildFragment({
            val mProviderZone = YzRouter.get(IProviderZone::class.java)
            // The !! throws if the zone provider is missing or returns no fragment.
            mProviderZone?.myInfoFragment!!
        }, "mineFragment", fragmentManager)
    }

    /**
     * Lazy because binding is only usable after the view exists; the select methods mark exactly
     * the tapped button with setClick(true) and the rest false.
     */
    private val bottomButtons by lazy {
        arrayOf(binding.homepage, binding.vchat, binding.share, binding.mine)
    }

    private val bottomViews by lazy {
        // Every view here moves together in showPanel and hidePanel.
        arrayOf<View>(binding.btnRoom, binding.root.findViewById(R.id.tv_btn_room), binding.homepage, binding.mainBottomBg, binding.redPoint, binding.mine, binding.bdMineUnread, binding.share,binding.vchat)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main2
    }

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        // Lets the app provider act on this fragment before binding and bus registration.
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.onMainFragmentCreate(this@MainFragment2, savedInstance)
        binding.view = this@MainFragment2
        binding.lifecycleOwner = this
        EventBus.get().register(this)
        // If the zone provider is null, run is skipped and null is posted instead of a count.
        fansNumberUnread.postValue(YzRouter.get(IProviderZone::class.java)?.run {
            fansFollowUnReadNum
        })
        SingletonDataHelper.getSwitchStint { }
    }

    /**
     * 粉丝未读数变化
     * **/
    @Subscribe
    fun onEvent(event: EditInfoEvent) {
        // Only type 30 carries the fan unread count; a negative value is clamped, so -3 posts 0.
        if (event.type == 30) {
            val num = if (event.integerValue > 0) event.integerValue else 0
            fansNumberUnread.postValue(num)
        }
    }

    /**
     * Touching the lazy fragments here creates any that were never shown, so all three list pages
     * refresh their messages.
     */
    @Subscribe
    fun onEventMainThread(bus: RecentEvent) {
        liveFragment.updateMessage()
        dateFragment.updateMessage()
        shareFragment.updateMessage()
    }

    @Subscribe
    fun onEvent(event: OnAnchorReconmmendEnvent?) {
        // Ignored entirely while this fragment is hidden.
        if (isHidden) {
            return
        }
        if (event != null && SystemTool.isAppOnForeground(activity)) {
            // When the live state is 1, only the homepage red dot is shown, and never in
            // right-to-left layouts; otherwise the event's JSON is passed to appIntent, but only
            // while the live tab is visible.
            if (SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java).getLiveState() == 1) {
                if (!UiTool.isRTL(context)) {
                    binding.redPointHomepage.visibility = View.VISIBLE
                }
            } else if (!liveFragment.isHidden) {
                SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java).appIntent(this@MainFragment2, IntentConstants.INTENT_TYPE_RECOMMEND_ANCHOR, event.dataJson)
            }
        }
    }

    /**
     * label change
     */
    @Subscribe
    fun onEvent(labelClick: LabelClickEvent) {
        val bundle = Bundle()
        // The label id travels as the "preClickLabel" argument; if the share tab is already
        // visible, selectShare only scrolls or refreshes it.
        bundle.putInt("preClickLabel", labelClick.label.labelId)
        shareFragment.arguments = bundle
        selectShare(binding.share)
    }

    private var lastClickTime: Long = 0
    /**
     * A second press within 1500 ms sends the task to the background, for example presses at 0 and
     * 1200 ms. lastClickTime is updated on every press, so a third press at 2000 ms also counts
     * (800 ms gap). Always returns true, so back is never handled further.
     */
    override fun onBackPressed(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1500) {
            activity!!.moveTaskToBack(true)
        } else {
            ToastUtils.show(R.string.tips_double_click_back_to_desktop)
        }
        lastClickTime = currentTime
        return true
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            hideTipsStartLive()
        } else {
            // Shows a dialog that was held back because it arrived while hidden.
            openScreen?.run(::showOpenScreenDialog)
        }
    }

    private var startLiveTipsPopupWindow: SmartPopupWindow? = null
    /**
     * Dismisses the tip and stops the animation started by startTipsAnim; the field keeps the
     * window, so later calls dismiss it again.
     */
    private fun hideTipsStartLive() {
        startLiveTipsPopupWindow?.run {
            dismiss()
            startLiveTipsPopupWindow?.run {
                contentView?.clearAnimation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)
    }

    override fun selectLive(v: View) {
        // Re-tapping the visible live tab only scrolls to top or refreshes, without switching.
        if (liveFragment.isAdded && !liveFragment.isHidden) {
            liveFragment.scrollToTopOrRefresh()
            return
        }
        for (buttons in bottomButtons) {
            buttons.setClick(v == buttons)
        }
        FragmentUtils.hideFragment(fragmentManager, dateFragment)
        FragmentUtils.hideFragment(fragmentManager, shareFragment)
        FragmentUtils.hideFragment(fragmentManager, mineFragment)
        FragmentUtils.showFragment(fragmentManager, R.id.fl_container, "liveFragment", liveFragment)
    }


    override fun selectDate(v: View) {
        if (dateFragment.isAdded && !dateFragment.isHidden) {
            dateFragment.scrollToTopOrRefresh()
            return
        }
        for (buttons in bottomButtons) {
            buttons.setClick(v == buttons)
        }
        FragmentUtils.hideFragment(fragmentManager, liveFragment)
        FragmentUtils.hideFragment(fragmentManager, shareFragment)
        FragmentUtils.hideFragment(fragmentManager, mineFragment)
        FragmentUtils.showFragment(fragmentManager, R.id.fl_container, "dateFragment", dateFragment)
    }


    /**
     * Unlike the other tabs there is no already-visible check, so re-tapping always runs the full
     * switch.
     */
    override fun selectMine(v: View) {
        for (buttons in bottomButtons) {
            buttons.setClick(v == buttons)
        }
        FragmentUtils.hideFragment(fragmentManager, liveFragment)
        FragmentUtils.hideFragment(fragmentManager, dateFragment)
        FragmentUtils.hideFragment(fragmentManager, shareFragment)
        FragmentUtils.showFragment(fragmentManager, R.id.fl_container, "mineFragment", mineFragment)
    }


    override fun selectShare(v: View) {
        if (shareFragment.isAdded && !shareFragment.isHidden) {
            shareFragment.scrollToTopOrRefresh()
            return
        }
        for (buttons in bottomButtons) {
            buttons.setClick(v == buttons)
        }
        FragmentUtils.hideFragment(fragmentManager, liveFragment)
        FragmentUtils.hideFragment(fragmentManager, dateFragment)
        FragmentUtils.hideFragment(fragmentManager, mineFragment)
        FragmentUtils.showFragment(fragmentManager, R.id.fl_container, "shareFragment", shareFragment)
    }

    /**
     * 去直播
     */
    override fun startLive() {
        (binding.btnRoom.drawable as AnimationDrawable).start()
        // The button's frame animation starts at once; one second later, streaming starts only if
        // the room provider exists and no live has been started yet.
        binding.btnRoom.postDelayed({
            val mProviderRoom = YzRouter.get(IProviderRoom::class.java)
            if (mProviderRoom != null && !mProviderRoom.hasStartLive()) {
                YzRouter.get(IProviderRoom::class.java)?.run {
                    startNormalStreaming(this@MainFragment2)
                }
            }
        }, 1000)
    }

    override fun showOpenScreenDialog(openScreen: RespStartPageBean.OpenScreenData) {
        // Stored before the hidden check so that a hidden fragment keeps the request for
        // onHiddenChanged.
        this.openScreen = openScreen
        if (isHidden) {
            return
        }
        val dialog = OpenScreenDialog(context, openScreen, View.OnClickListener {
            // Reports the click by the open-screen id, then tries the jump; the dialog is closed
            // only when appIntent returns true.
            model.respLogOpenScreen(openScreen.id).subscribeUiHttpRequest(object : NetRxCallback<BaseBean>() {
                override fun accept(t: BaseBean) {
                    ToastUtils.debugApp("上报点击开屏成功")
                    TalkingDataHelper.getINSTANCE().onEvent(this@MainFragment2.context, "home_pushwindows")
                }
            })
            YzRouter.get(IProviderApp::class.java)?.run {
                if (appIntent(this@MainFragment2,
                        openScreen.getJumptype(), openScreen.getUrl())) {
                    cancelDialog(DialogID.OPEN_SCREEN)
                }
            }
        }, View.OnClickListener {
            // The close button always cancels the dialog and logs the close event.
            cancelDialog(DialogID.OPEN_SCREEN)
            TalkingDataHelper.getINSTANCE().onEvent(context, "home_pushwindows_close")
        })
        showDialog(dialog, DialogID.OPEN_SCREEN)
        this.openScreen = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the live-status sync once the view exists.
        doSthAfterLogin()
    }

    override fun onResume() {
        super.onResume()
        // The first resume opens the live tab; later ones (back from another screen, such as the
        // album) keep the tab the user was on.
        binding.root.postDelayed({
            if (!liveFragment.isAdded) selectLive(binding.homepage)
        }, 100)
    }

    override fun showPanel() {
        bottomViews.forEach {
            // Brings each bottom view back to offset 0, undoing hidePanel's 88 dp shift.
            it.startTranslationYAnimation(0F, 100F)
        }
    }

    override fun hidePanel() {
        bottomViews.forEach {
            it.startTranslationYAnimation(88.toDp().toFloat(), 100F)
        }
    }

    /**
     * 开播提示
     * **/
    override fun showTipsStartLive() {
        // Makes the live page show its panel before the tip is anchored above btnRoom.
        liveFragment.showPanel()
        val view = View.inflate(context,R.layout.popu_tips_start_live,null)
        startLiveTipsPopupWindow = SmartPopupWindow.Builder.build(activity, view)
            .setOutsideTouchDismiss(true) // click outside dismiss
            .createPopupWindow()
        // Not focusable, so the popup does not take focus from the screen; tapping the tip or
        // outside it dismisses it.
        startLiveTipsPopupWindow?.setFocusable(false)
        view.setOnClickListener {
            hideTipsStartLive()
        }

        //设置SmartPopupWindow
        startLiveTipsPopupWindow?.showAtAnchorView(binding.btnRoom,1,0)
        startTipsAnim(view)
        // Hides the tip on the main thread three seconds after it is shown, whether or not it was
        // dismissed earlier.
        ObservableWrapper.just("")
                .delay(3,TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe (Consumer {
            hideTipsStartLive()
        })

    }
    private fun startTipsAnim(view:View){
        val mTop1Anim = AnimationUtils.loadAnimation(context,R.anim.translate_popu_tips)
        // A linear interpolator replaces whatever the animation resource specifies.
        mTop1Anim.interpolator = LinearInterpolator()
        view.startAnimation(mTop1Anim)
    }

    /**
     * 登录成功后请求数据
     */
    private fun doSthAfterLogin() {
        // 直播
        iProviderRoom?.syncLiveStatus(manage, object : IProviderRoom.SyncCommonListener{
            override fun showThirdInviteDialong(isShow: Boolean) {
            }

            override fun showInviteShare(isShow: Boolean) {
            }

            override fun onSyncSuccess(bean: SyncCommonInfoEntity){
                // Only a live state of 1 reaches the presenter, which offers the dialog to resume
                // the live; the other listener callbacks do nothing.
                if (bean.livedata.livestate == 1) {
                    presenter?.showAgainLiveDialog(bean)
                }
            }

            override fun onSyncFail() {
            }
        })
    }

}
