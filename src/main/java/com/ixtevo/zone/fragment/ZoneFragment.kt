/*
 * Shows one user's profile page. It reads the target uid from the arguments and asks the presenter
 * for profile info and media. It then fills the avatar, counters, tags, medals, vehicle and call
 * prices when the presenter calls back updateZoneInfo. A remote moment switch decides whether a
 * three-tab feed ViewPager is built under the header, and each selected tab becomes the scrollable
 * container of the outer scroll layout. Scrolling recolours the top bar and swaps the top-right
 * button between an icon and an animated status badge, recording the choice in operateMoreStatus
 * so invokeMoreOperate can route the click. userStatus, derived from live and video states, gates
 * every voice or video call through clickState, and dialogs requested while hidden are parked and
 * replayed when the fragment is shown again.
 */
package com.ixtevo.zone.fragment

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import androidx.viewpager.widget.ViewPager
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.center.data.UserConfigHelper
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.eventbus.ShowBuyVipDialogEvent
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneDataEntityV1
import com.ixtevo.entity.zone.ZoneHomeDataEntity
import com.ixtevo.entity.zone.ZoneInfoEntityV1
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.HotDataGetterCallback
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.lib.ui.dialog.YzDialogInterface
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixtevo.utils.SystemTool
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.ZoneFlowAdapter
import com.ixtevo.zone.adapter.ZonePhotoAdapter
import com.ixtevo.zone.contract.ZoneContract
import com.ixtevo.zone.dialog.ZoneCreditDialog
import com.ixtevo.zone.model.ZoneModel
import com.ixtevo.zone.presenter.ZonePresenter
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.UserStateHelper
import com.ixnetor.common.helper.ZoneToVipHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderFriend
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.provider.IProviderMain
import com.ixnetor.common.provider.IProviderMedal
import com.ixnetor.common.ui.adapter.FragmentVpAdapter
import com.ixnetor.common.ui.widget.flowlayout.FlowLayoutManager
import com.ixnetor.common.ui.widget.flowlayout.SpaceItemDecoration
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableHelper
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableLayoutView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UiTool
import kotlinx.android.synthetic.main.fragment_zone.view.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Implements ZoneContract.View, so ZonePresenter reports results back through updateZoneInfo,
 * updateZoneMedia and the follow and block success callbacks below.
 */
class ZoneFragment : YzBaseFragment<ViewDataBinding, ZoneModel, ZonePresenter>(),
    ZoneContract.View {
    /**
     * Target user's uid from the "user_id" argument; it is passed to every presenter call and
     * navigation helper and stays null when there are no arguments.
     */
    private var userUid: String? = null
    /**
     * True when userUid is the logged-in account; it switches the page to edit mode and is the
     * only case in which the vehicle shop opens.
     */
    private var isMyZone = false
    private var fragmentAdapter: FragmentVpAdapter<Fragment>? = null
    private var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Set by setLiveAndVideoState from UserStateHelper: 0 shows the live label, 1 the online
     * label, 2 the calling label, 3 hides the badge. It stays 0 on the user's own profile because
     * setLiveAndVideoState is called only for other users.
     */
    private var userStatus = 0
    /**
     * Holds one of the operate_more_status_* constants; setTopEndViewUi writes it while scrolling
     * and invokeMoreOperate reads it to decide what a tap on webp_operate does.
     */
    private var operateMoreStatus = 0
    /**
     * Scroll fraction from 0 to 1, computed in onScroll as currentY clamped to [0,
     * scrollShowTitleYHeight] and divided by scrollShowTitleYHeight, then used as the
     * ArgbEvaluator fraction.
     */
    private var alphaTitleName // 用来记录透明度
            = 0f
    /**
     * Computed in onViewCreated as avatar height minus 120dp; for example, a 300px avatar at
     * density 2 gives 300 - 240 = 60px.
     */
    private var scrollShowTitleYHeight = 0f // 滚动到头像一半位置时，头像下方文字显示
    private var scrollShowTopEndViewStateHeight = 0f // 头像完全消失（滚动到头像底部位置），topEndViewState状态开始改变
    /**
     * A dialog requested while the fragment was hidden, kept so onHiddenChanged can show it once
     * the fragment is visible.
     */
    private var mHiddenDialog: YzDialogInterface? = null
    /**
     * Id that goes with mHiddenDialog; -1 means nothing is parked.
     */
    private var mHiddenDialogId = -1
    /**
     * The "from_where" argument; a value of 2 on another user's profile makes zone_tran_view
     * visible.
     */
    private var comeFrom = 0
    /**
     * Nullable, so every reader falls back with ?: false.
     */
    private var isFromChatCard :Boolean? = false
    /**
     * The three top-income avatar views in rank order; updateZoneInfo loads charmUsers[i] into
     * entry i.
     */
    private val charmUserList : ArrayList<FrescoImageView> by lazy { ArrayList<FrescoImageView>() }
    /**
     * The three medal slots; updateZoneInfo fills at most these three, in medal order.
     */
    private val medalViewList : ArrayList<FrescoImageView> by lazy { ArrayList<FrescoImageView>() }
    private val zoneMediaAdapter : ZonePhotoAdapter by lazy { ZonePhotoAdapter() }
    private val zoneLabelAdapter : ZoneFlowAdapter by lazy { ZoneFlowAdapter() }
    private var zoneInfo: ZoneInfoEntityV1? = null
    private var zoneData: ZoneDataEntityV1? = null
    /**
     * Copied from RespMomentSwitch. A value of 1 shows fl_add_bg past the bottom threshold in
     * onScroll and removes the extra 650dp from that threshold.
     */
    private var dynamicSendShowSwitch = 0
    /**
     * Copied from RespMomentSwitch; a value of 1 builds the feed tabs, and any other value shows a
     * bottom placeholder instead.
     */
    private var dynamicEntranceShowSwitch = 0
    /**
     * The three feed tab fragments, whose index equals the ViewPager position and the title index;
     * each one is cast to ScrollableContainer when it becomes active.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Resolved lazily on first use; it supplies the feed tab fragments in initDynamicView.
     */
    private val mainProvider: IProviderMain? by lazy { SingletonServiceHelper.getInstance().getSingleton(IProviderMain::class.java) }
    /**
     * Index of the selected feed tab. It starts at 0, onPageSelected updates it, and the post
     * button passes it to checkPostEnable.
     */
    private var currentTabPoi :Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_zone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before the view exists, so isMyZone is already known when
        // onViewCreated configures the layout.
        arguments?.let {
            isFromChatCard = it.getBoolean("is_from_liveroom_singlechat", false)
            comeFrom = it.getInt("from_where")
            userUid = it.getString("user_id")
            isMyZone = AccountInfoUtils.isMe(userUid)
        }
    }

    /**
     * Computes the scroll thresholds, requests data and configures own-versus-other UI. It also
     * wires lists and click handlers, mirrors icons for RTL and asks for the moment switch that
     * decides whether feed tabs exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both thresholds depend on the avatar height as measured once it is laid out; onScroll
        // divides by scrollShowTitleYHeight to get the title fraction.
        view.iv_zone_avatar.post {
            scrollShowTitleYHeight = view.iv_zone_avatar.height - DensityUtil.dip2px(120f).toFloat()
            scrollShowTopEndViewStateHeight = view.iv_zone_avatar.height - DensityUtil.dip2px(22f).toFloat()
        }
        // Registers with RxBus so onEvent receives ShowBuyVipDialogEvent; onDestroy undoes it.
        registerEventBus()
        // Both requests are asynchronous, and their results come back through updateZoneInfo and
        // updateZoneMedia.
        presenter.getZoneInfo(userUid)
        presenter.getZoneMedia(userUid)
        // On the user's own profile the live badge and bottom bar are hidden and the top-right
        // icon becomes an edit icon. On other profiles the guardian button appears and the vehicle
        // arrow is made INVISIBLE, so it still keeps its space.
        if (isMyZone) {
            view.view_zone_live_state.visibility = View.GONE
            view.webp_operate?.setImageURI("${"res://mipmap/"}${R.mipmap.zone_info_edit_icon}");
            view.tv_operate_word.setText(R.string.zone_edit)
            view.include_bottom_operate.visibility = View.GONE
        } else {
            view.iv_be_guardian.visibility = View.VISIBLE
            view.webp_operate?.setImageURI("${"res://mipmap/"}${R.mipmap.other_zone_operate_more_icon}");
            view.iv_zuojia_right_arrow.visibility = View.INVISIBLE
        }
        // The order matters: positions 0 to 2 must match the first-to-third ranking in
        // zoneData.charmUsers.
        charmUserList.clear()
        charmUserList.add(view.iv_income_first)
        charmUserList.add(view.iv_income_second)
        charmUserList.add(view.iv_income_third)
        // The flow layout wraps the profile tags onto several lines, with 2.5dp spacing between
        // items.
        view.recycler_label.layoutManager = FlowLayoutManager()
        view.recycler_label.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(2.5f)))
        view.recycler_label.adapter = zoneLabelAdapter
        medalViewList.clear()
        medalViewList.add(view.iv_medal1)
        medalViewList.add(view.iv_medal2)
        medalViewList.add(view.iv_medal3)
        initClickEvent()
        // In right-to-left layouts, these arrow-like views are mirrored by rotating them 180
        // degrees around the Y axis.
        if (UiTool.isRTL(context)) {
            view.iv_zone_back.rotationY = 180f
            view.iv_medal_right_arrow.rotationY = 180f
            view.iv_zuojia_right_arrow.rotationY = 180f
            view.view_zone_center.rotationY = 180f
        }
        // The bottom follow/chat/call strip (zone_tran_view) is shown only when viewing someone
        // else arriving from source 2.
        if (comeFrom == 2 && !isMyZone) {
            view.zone_tran_view.visibility = View.VISIBLE
        }
        // The switch is delivered asynchronously through success, and only a non-null response
        // changes anything.
        SingletonDataHelper.getSwitchStint(object : HotDataGetterCallback<RespMomentSwitch> {
            override fun success(momentSwitch: RespMomentSwitch?) {
                if (this@ZoneFragment.view == null) return
                if (null != momentSwitch) {
                    dynamicSendShowSwitch = momentSwitch.dynamicSendShowSwitch
                    dynamicEntranceShowSwitch = momentSwitch.dynamicEntranceShowSwitch
                    // The add-post button is shown up front only when posting is enabled, the
                    // profile is the user's own and the feed tabs are off; otherwise onScroll
                    // toggles it.
                    if (dynamicSendShowSwitch == 1
                        && isMyZone && momentSwitch.dynamicEntranceShowSwitch == 0
                    ) {
                        this@ZoneFragment.view!!.fl_add_bg.visibility = View.VISIBLE
                    }

                    // With the entrance switch at 1, the tab strip and ViewPager become visible
                    // and are built. Otherwise a bottom placeholder takes their place.
                    if (momentSwitch.dynamicEntranceShowSwitch == 1) {
                        this@ZoneFragment.view!!.scroll_tab_id.visibility = View.VISIBLE
                        this@ZoneFragment.view!!.vp_dynamic_zone.visibility = View.VISIBLE
                        initDynamicView()
                    } else {
                        this@ZoneFragment.view!!.view_bottom_placeholder.visibility = View.VISIBLE
                        this@ZoneFragment.view!!.scroll_tab_id.visibility = View.GONE
                        this@ZoneFragment.view!!.vp_dynamic_zone.visibility = View.GONE
                    }
                }
            }

            override fun fail(msg: String) {}
            override fun getting() {}
            override fun isOldData(t: RespMomentSwitch?): Boolean {
                return true
            }

            override fun getVerifyKey(): String {
                return ""
            }
        })
    }

    /**
     * Builds the three feed tabs: titles share, photo and thumb, with one fragment per title from
     * mainProvider that differs only in its third argument (2, 3, 4). The tabs are then bound to a
     * MagicIndicator strip and the outer scroll layout.
     */
    private fun initDynamicView() {
        val mTitles = arrayOf(ResourceUtils.getString(R.string.zone_share), ResourceUtils.getString(R.string.photo), ResourceUtils.getString(R.string.show_thumb))
        val shareFragment = mainProvider?.getDynamicItemFragment(userUid, 2, 2)
        val photoFragment = mainProvider?.getDynamicItemFragment(userUid, 2, 3)
        val thumbFragment = mainProvider?.getDynamicItemFragment(userUid, 2, 4)
        this.fragmentList.add(shareFragment!!)
        this.fragmentList.add(photoFragment!!)
        this.fragmentList.add(thumbFragment!!)
        // The fragments are handed to FragmentVpAdapter together with the titles, so tab index,
        // title and page stay aligned.
        fragmentAdapter = FragmentVpAdapter(childFragmentManager, this.fragmentList, mTitles)
        view!!.vp_dynamic_zone.adapter = fragmentAdapter
        val mDataList = mTitles.toList()
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = ResourceUtils.getColor(R.color.black15)
                titleView.selectedColor = ResourceUtils.getColor(R.color.black1)
                titleView.text = mDataList[index]
                // Tapping a title switches the page; ViewPagerHelper.bind below keeps the
                // indicator in step with swipes.
                titleView.setOnClickListener { view!!.vp_dynamic_zone.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
            }
        }
        view!!.scroll_tab_id.navigator = commonNavigator
        ViewPagerHelper.bind(view!!.scroll_tab_id, view!!.vp_dynamic_zone)
        view!!.vp_dynamic_zone.currentItem = 0
        // Tells the scroll layout the pinned title bar height (40dp) and a blank height of 80dp,
        // which it uses when handing scrolling over to the inner list.
        view!!.scrollview_zone.tittleBarHeight = DensityUtil.dip2px(40f)
        view!!.scrollview_zone.blankHeight = DensityUtil.dip2px(80f)
        // The outer layout forwards scrolling to this container once the header is collapsed, so
        // each tab fragment must implement ScrollableContainer or the cast throws.
        view!!.scrollview_zone.currentScrollableContainer = this.fragmentList[0] as ScrollableHelper.ScrollableContainer
        view!!.vp_dynamic_zone.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}


            // Keeps currentTabPoi and the scroll layout's active container matched to the visible
            // page.
            override fun onPageSelected(position: Int) {
                currentTabPoi = position
                view!!.scrollview_zone.currentScrollableContainer = fragmentList[position] as ScrollableHelper.ScrollableContainer
            }
        })
    }


    /**
     * Wires every clickable area. Handlers read zoneInfo and zoneData at click time, so they use
     * whatever updateZoneInfo stored last, and the values are null before the first response.
     */
    private fun initClickEvent() {
        view!!.constrain_zone_firefly_income.setOnClickListener {
            // If zoneInfo has not arrived yet, zoneInfo?.uid.toString() produces the text "null".
            app.startZoneYingHuoRankFragment(this, zoneInfo?.uid.toString())
        }
        view!!.zone_tran_view.followCallBack = { // 底部关注
            // Passes the current follow flag (0 when no data has arrived) so the presenter can
            // choose between follow and unfollow; success comes back through
            // invokeFollowOrCancelSuccess.
            presenter.doFollowOrCancel(zoneData?.isfollow ?: 0, userUid)
        }
        view!!.zone_tran_view.goChatCallBack = {
            // Refreshes isblack from the friend provider just before chatting, so the decision
            // uses the current block list. The chat counts as between friends only when isfriend
            // is 1 and isblack is 0.
            val isBlackUser = SingletonServiceHelper.getInstance().getSingleton(IProviderFriend::class.java)?.isBlackUser(userUid)
            if (isBlackUser!!) {
                zoneData?.isblack = 1
            } else {
                zoneData?.isblack = 0
            }
            presenter.doAddOrChat(
                this,
                zoneData != null
                    && zoneData!!.isfriend == 1 && zoneData!!.isblack == 0,
                userUid,
                zoneInfo?.nickname,
                zoneInfo?.face,
                isFromChatCard ?: false
            )
        }
        // Type 1 is voice and type 2 is video; both go through clickState so userStatus can block
        // the call.
        view!!.zone_tran_view.voiceCallBack = { clickState(1) }
        view!!.zone_tran_view.videoCallBack = { clickState(2) }
        view!!.iv_zone_back.setOnClickListener { finish() }

        view!!.iv_be_guardian.setOnClickListener {
            // 守护
            app.showBeGuardianDialog(this, userUid)
        }
        view!!.tv_user_id.setOnClickListener {
            ToastUtils.show(ResourceUtils.getString(R.string.copy_success))
            SystemTool.copyToClipboard(context, zoneInfo?.uid.toString())
        }
        view!!.iv_level_icon.setOnClickListener {
            // Marks that the VIP page was opened from this profile; onHiddenChanged and onDestroy
            // reset the flag to 0.
            ZoneToVipHelper.setJumpFromZone(1)
            app.startVipDetailFragment(this) // 跳转贵族界面
        }
        view!!.webp_operate.setOnClickListener { // 更多
            invokeMoreOperate()
        }
        view!!.view_zone_live_state.setOnClickListener {
            // A live user (status 0) opens their room. Any other status falls back to a video call
            // through clickState(2).
            if (userStatus == 0) {
                // 是直播状态--->进入直播间
                app.goRoomFromZone(
                    this,
                    userUid,
                    zoneInfo?.nickname,
                    0
                )
            } else {
                clickState(2)
            }
        }
        view!!.constrain_care.setOnClickListener { app.startFollowedFragment(this, userUid) }
        view!!.constrain_fans.setOnClickListener { app.startFansFragment(this, userUid) }
        // The credit dialog goes through the overridden showDialog, so it is parked if the
        // fragment is hidden.
        view!!.view_single_live_credit.setOnClickListener { v -> showDialog(ZoneCreditDialog(this, context, userUid), DialogID.ZONE_CREDIT_DIALOG) }
        view!!.view_zuojia.setOnClickListener { // 座驾商城
            if (isMyZone) {
                app.startZuoJiaFragment(this, zoneData?.vehicleMall ?: 0)
            }
        }
        view!!.view_medal.setOnClickListener { // 勋章墙
            // The fourth argument is true when viewing someone else's medal wall.
            SingletonServiceHelper.getInstance().getSingleton(IProviderMedal::class.java)?.toMedalWallFragment(
                this, userUid, !isMyZone, zoneInfo?.face, ""
            )
        }
        view!!.bottom_follow.setOnClickListener {
            // Same follow action as the tran view's follow callback, triggered from the bottom
            // bar.
            presenter.doFollowOrCancel(zoneData?.isfollow ?: 0, userUid)
        }
        view!!.bottom_chat.setOnClickListener {
            // Same block refresh and friend-and-not-blocked test as the tran view's chat callback
            // above.
            val isBlackUser = SingletonServiceHelper.getInstance().getSingleton(IProviderFriend::class.java)?.isBlackUser(userUid)
            if (isBlackUser!!) {
                zoneData?.isblack = 1
            } else {
                zoneData?.isblack = 0
            }
            presenter.doAddOrChat(
                this,
                zoneData != null && zoneData!!.isfriend == 1 && zoneData!!.isblack == 0,
                userUid,
                zoneInfo?.nickname,
                zoneInfo?.face,
                isFromChatCard ?: false
            )
        }

        view!!.tv_add_dynamic.setOnClickListener { v ->
            presenter.checkPostEnable(this, currentTabPoi)
        }

        // Each scroll event recomputes the title fraction and then picks a branch by comparing
        // currentY with maxY - screenHeight + offset. The offset is 0 when posting is on and 650dp
        // otherwise. For example, with maxY 3000, a 2000px screen and density 2, the threshold is
        // 1000 with posting on and 2300 with it off.
        view!!.scrollview_zone.setOnScrollListener(object : ScrollableLayoutView.OnScrollListener {
            override fun onScroll(currentY: Int, maxY: Int) {
                // Events after destruction, or before the profile has loaded, are ignored.
                if (isDestroy) return
                LogUtils.i("scrollview_zone--->currentY=" + currentY + " maxY=" + maxY)
                if (zoneData == null) return
                // Clamps currentY to the threshold; with a threshold of 60, currentY 100 gives
                // 1.0, currentY 30 gives 0.5, and negative overscroll gives 0.
                val currentTop = if (currentY > scrollShowTitleYHeight) {
                    scrollShowTitleYHeight.toInt()
                } else {
                    currentY
                }
                alphaTitleName = if (currentTop < 0) {
                    0
                } else {
                    currentTop
                }.toFloat()
                alphaTitleName /= scrollShowTitleYHeight

                if (currentY > maxY - ScreenUtils.getScreenHeight(context) + DensityUtil.dip2px(if (dynamicSendShowSwitch == 1) 0f else 650f)) {
                    // Past the threshold, the add-post button is shown only when posting is
                    // enabled; the other branch hides it again.
                    if (dynamicSendShowSwitch == 1) {
                        view!!.fl_add_bg.visibility = View.VISIBLE
                    }
                    view!!.tv_zone_nickname.setTextColor(ResourceUtils.getColor(R.color.black1)) // 黑色字体
                    view!!.iv_zone_back.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_back_black))

                    if (isMyZone) {
                        view!!.webp_operate?.setImageURI("${"res://mipmap/"}${R.mipmap.zone_info_edit_icon_black}");
                    }
                    // Switches the top-right button to the animated live or calling badge for
                    // other users.
                    setTopEndViewUi(true)
                    // Both ends of the evaluation are white, so the bar is solid white in this
                    // branch and transparent in the other, whatever the fraction.
                    val colorNew = ArgbEvaluator.getInstance().evaluate(
                        alphaTitleName, ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getColor(R.color.white)
                    ) as Int //新的背景色
                    view!!.include_top_operate.setBackgroundColor(colorNew)
                    LogUtils.debug("zone 展示----------------")
                } else {
                    val color = ArgbEvaluator.getInstance().evaluate(
                        alphaTitleName, ResourceUtils.getColor(R.color.transparent),
                        ResourceUtils.getColor(R.color.transparent)
                    ) as Int //新的背景色
                    view!!.include_top_operate.setBackgroundColor(color)

                    if (dynamicSendShowSwitch == 1) {
                        view!!.fl_add_bg.visibility = View.GONE
                    }
                    view!!.tv_zone_nickname.setTextColor(ResourceUtils.getColor(R.color.black15))
                    view!!.iv_zone_back.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_back_black))
                    if (isMyZone) {
                        view!!.webp_operate?.setImageURI("${"res://mipmap/"}${R.mipmap.zone_info_edit_icon_black}");
                    }
                    setTopEndViewUi(false)
                    LogUtils.debug("zone 展示1----------------")
                }
                // Runs after both branches, so on another user's profile the add-post button
                // always ends hidden.
                if (!isMyZone) {
                    view!!.fl_add_bg.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Fragment只会创建一次 可view不断重建 可以在这里进行一部分操作同步
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Only the transition to visible matters here.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isDestroy) return
            val alphaTitleName = this.alphaTitleName
            // The user's own profile is re-fetched on every return, because it may have changed
            // while hidden.
            if (isMyZone) {
                presenter.getZoneInfo(userUid)
                presenter.getZoneMedia(userUid)
            }
            // Clears the flag set when the VIP page was opened from this profile.
            ZoneToVipHelper.setJumpFromZone(0)
            // Replays a dialog that showDialog parked while hidden, then clears it so it is shown
            // only once.
            if (mHiddenDialog != null) {
                showDialog(mHiddenDialog, mHiddenDialogId)
                mHiddenDialog = null
                mHiddenDialogId = -1
            }
        }
    }

    override fun showDialog(dialog: YzDialogInterface?, DialogID: Int) {
        // The base class shows the dialog first. If the fragment is hidden, it is dismissed and
        // remembered for onHiddenChanged, and a newer request replaces an older one.
        super.showDialog(dialog, DialogID)
        if (isHidden) {
            mHiddenDialog = dialog
            mHiddenDialogId = DialogID
            dialog?.dismiss()
        }
    }

    /**
     * Stores both halves of the response even when they are null, so click handlers always see the
     * latest state, and then fills the info and data sections independently.
     */
    override fun updateZoneInfo(zoneBean: ZoneHomeDataEntity?) {
        zoneInfo = zoneBean?.zoneInfo
        zoneData = zoneBean?.zoneData
        zoneBean?.zoneInfo?.let {
            FrescoImageLoader.showImageWithAttribute(view!!.iv_zone_avatar, ResourceUrlGetter.getResourceUrl(it.face))
            view!!.tv_zone_nickname.text = it.nickname
            view!!.tv_center_nickName.text = it.nickname
            view!!.tv_user_id.text = ("ID: " + it.uid.toString())
            // The level icon is shown only when privilege.richPower is 1.
            if (it.privilege.richPower == 1) {
                view!!.iv_level_icon.visibility = View.VISIBLE
                SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java)
                ?.updateLevelUiIcon(it.level, view!!.iv_level_icon)
            } else {
                view!!.iv_level_icon.visibility = View.GONE
            }
            view!!.tv_level.text = ("Lv" + it.lev)
            view!!.sex_age_view.setSexAge(it.sex, it.age)
            view!!.cityview.setAddress(it.addr)
            view!!.tv_desc.text = (it.sign)
            view!!.zone_tran_view.setTranData(it)
            // Tags are collected only from non-blank fields, in a fixed order, with "kg" or "cm"
            // appended. For example, a blank constellation, weight "55" and height "170" give
            // ["55kg", "170cm"].
            val tagList = ArrayList<String?>()
            if (!it.constellation.isNullOrBlank()) {
                tagList.add(zoneInfo?.constellation)
            }
            if (!it.weight.isNullOrBlank()) {
                tagList.add("${zoneInfo?.weight}kg")
            }
            if (!it.height.isNullOrBlank()) {
                tagList.add("${zoneInfo?.height}cm")
            }
            if (!it.culture.isNullOrBlank()) {
                tagList.add(it.culture)
            }
            if (!it.work.isNullOrBlank()) {
                tagList.add(it.work)
            }
            zoneLabelAdapter.refreshTagList(tagList)
        }
        zoneBean?.zoneData?.let {
            // Corner marks for the three income ranks are set before the avatars are loaded into
            // charmUserList by position.
            view!!.first_layout.setIconRes(R.mipmap.zone_firefly_corner_mark_first)
            view!!.second_layout.setIconRes(R.mipmap.zone_firefly_corner_mark_sencond)
            view!!.third_layout.setIconRes(R.mipmap.zone_firefly_corner_mark_third)
            if (!it.charmUsers.isNullOrEmpty()) {
                for (i in 0 until it.charmUsers.size) {
                    FrescoImageLoader.showImageWithAttribute(charmUserList[i], ResourceUrlGetter.getResourceUrl(it.charmUsers[i]?.face))
                }
            }
            // The verify tag appears only when chatWith.videoAuthState is 2.
            view!!.iv_verify_tag.visibility = if (it.chatWith.videoAuthState == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }

            view!!.zone_tran_view.setChatData(it) // 视频对象取出
            view!!.tv_care_num.text = (it.myfollow.toString())
            view!!.tv_fans_num.text = it.followme.toString()
            view!!.tv_firefly_income.text = it.charm.toString()
            view!!.tv_gem_num.text = it.rich.toString()
            // The credit view appears only when the global videoCommentSwitch is 1; a missing
            // success ratio or score is shown as 0.
            if (UserConfigHelper.getInstance().config.videoCommentSwitch == 1) {
                view!!.view_single_live_credit.setConnectionDescribe(zoneData?.chatWith?.succRatio ?: 0f)
                view!!.view_single_live_credit.setCreditAveScore(zoneData?.chatWith?.avgLevel ?: 0f)
            } else {
                view!!.view_single_live_credit.visibility = View.GONE
            }

            view!!.tv_zone_motoring_num.text = if (it.motoringTotal > 0) it.motoringTotal.toString() else ResourceUtils.getString(R.string.zone_null_zuojia)
            it.motoring?.let {
                FrescoImageLoader.showImageWithAttribute(view!!.iv_zuojia, ResourceUrlGetter.getResourceUrl(it.resource))

            }
            view!!.tv_zone_medal_num.text = if (it.medalTotal > 0) it.medalTotal.toString() else ResourceUtils.getString(R.string.medal_empty)

            if (!it.medals.isNullOrEmpty()) {
                for (i in 0 until it.medals.size) {
                    // At most three medals are shown, matching the three views in medalViewList.
                    if (i >= 3) break
                    medalViewList[i].visibility = View.VISIBLE
                    FrescoImageLoader.showAnimWithDraweeView(medalViewList[i], ResourceUrlGetter.getResourceUrl(it.medals[i]))
                }
            }
            var motoringName = ""
            // The user's own profile with vehicles shows the count. Another user's profile with
            // vehicles hides the count. With no vehicles, the empty-vehicle text shows unless
            // another user still has a vehicle resource, in which case it is hidden.
            if (it.motoringTotal > 0) {
                if (isMyZone) {
                    // 座驾商城显示名称
                    motoringName = it.motoringTotal.toString()
                } else {
                    // 显示直播或者视频 隐藏数量
                    view!!.tv_zone_motoring_num.visibility = View.GONE
                }
            } else {
                view!!.tv_zone_motoring_num.visibility = View.VISIBLE
                motoringName = ResourceUtils.getString(R.string.zone_null_zuojia)
                if (!isMyZone && !it.motoring?.resource.isNullOrBlank()) {
                    view!!.tv_zone_motoring_num.visibility = View.GONE
                }
            }
            view!!.tv_zone_motoring_num.text = motoringName
            // Live and call state are derived only for other users, so userStatus stays 0 on the
            // user's own profile.
            if (!isMyZone) {
                setLiveAndVideoState(it.liveState, it.videoState, it.chatWith?.videoSwitch ?: 0)
            }
            // Redraws the follow icons from the new data without the follow animation.
            setZoneFollowViewUi(false)
            setTranFollowViewUI(false)
            setZoneAddOrChatViewUi()
            // These measured sizes are only logged.
            val scrollLayout = view!!.scrollview_zone.layoutParams.height
            val contentLayout = view!!.constrain_zone_content.measuredHeight
            LogUtils.i(
                "ZoneFragment-->scrollview_zone.height=" + scrollLayout + "  constrain_zone_content.height=" + contentLayout
            )
            // The price and per-minute labels are hidden when the price is 0 and shown otherwise,
            // separately for voice and video.
            if(it.chatWith.audioPrice==0){
                view!!.voice_price.visibility=View.GONE
                view!!.voice_per_minutes.visibility=View.GONE
            }else{
                view!!.voice_price.visibility=View.VISIBLE
                view!!.voice_per_minutes.visibility=View.VISIBLE
            }
            if(it.chatWith.videoPrice==0){
                view!!.video_price.visibility=View.GONE
                view!!.video_per_minutes.visibility=View.GONE
            }else{
                view!!.video_price.visibility=View.VISIBLE
                view!!.video_per_minutes.visibility=View.VISIBLE
            }
            view!!.voice_price.text=it.chatWith.audioPrice.toString()
            view!!.video_price.text=it.chatWith.videoPrice.toString()
            // The bottom voice and video buttons route through clickState with type 1 or 2, like
            // the tran view callbacks.
            view!!.bottom_voice.setOnClickListener { clickState(1)  }
            view!!.bottom_video.setOnClickListener { clickState(2)  }
        }
    }

    /**
     * Decides whether a voice (1) or video (2) call may start. When presenter.showMediaButton is
     * true, status 0 shows the is-living toast, status 2 the busy toast, and status 1 is refused
     * only while the current user is in a room. In every other case the call starts, with a null
     * uid sent as "".
     */
    private fun clickState(type: Int) {
        when (userStatus) {
            0 -> if (presenter.showMediaButton == true) {
                ToastUtils.show(resources.getString(R.string.is_living))
            } else {
                presenter.startVoiceOrVideoChat(userUid ?: "", type, this)
            }
            1 -> if (presenter.showMediaButton == true) {
                if (inRoom()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.is_watch_refuse_call))
                } else {
                    presenter.startVoiceOrVideoChat(userUid ?: "", type, this)
                }
            } else {
                presenter.startVoiceOrVideoChat(userUid ?: "", type, this)
            }
            2 -> if (presenter.showMediaButton == true) {
                ToastUtils.show(resources.getString(R.string.ERROR_BUSY))
            } else {
                presenter.startVoiceOrVideoChat(userUid ?: "", type, this)
            }
            else -> presenter.startVoiceOrVideoChat(userUid ?: "", type, this)
        }
    }

    /**
     * UI显示关注状态
     */
    private fun setTranFollowViewUI(isClick: Boolean) {
        // A followed user gets the animated follow drawable after a click and the static selected
        // icon otherwise; an unfollowed user gets the normal icon. The button is looked up inside
        // zone_tran_view each time.
        zoneData?.let {
            if (it.isfollow == 1) {
                if (isClick) {
                    view!!.zone_tran_view.findViewById<YzImageView>(R.id.tran_btm_follow).setImageResource(R.drawable.anim_big_follow)
                    startAnim(view!!.zone_tran_view.findViewById(R.id.tran_btm_follow))
                } else {
                    view!!.zone_tran_view.findViewById<YzImageView>(R.id.tran_btm_follow).setImageResource(R.mipmap.icon_big_follow_selecte_5)
                }
            } else {
                view!!.zone_tran_view.findViewById<YzImageView>(R.id.tran_btm_follow).setImageResource(R.mipmap.icon_big_follow_normal)
            }
        }
    }


        /**
         * Starts the frame animation on the view's current drawable, which callers set to
         * anim_big_follow just before, so the cast to AnimationDrawable holds for those calls.
         */
        fun startAnim(view: YzImageView) {
            mAnimationDrawable = view.drawable as AnimationDrawable
            mAnimationDrawable?.start()
        }


    /**
     * UI显示关注状态
     */
    private fun setZoneFollowViewUi(isClick: Boolean) {
        // Same rule as setTranFollowViewUI for the bottom-bar button, which also keeps isSelected
        // in step with isfollow.
        zoneData?.let {
            view!!.bottom_follow.isSelected = it.isfollow == 1
            if (it.isfollow == 1) {
                if (isClick) {
                    view!!.bottom_follow.setImageResource(R.drawable.anim_big_follow)
                    startAnim(view!!.bottom_follow)
                } else {
                    view!!.bottom_follow.setImageResource(R.mipmap.icon_big_follow_selecte_1)
                }
            } else {
                view!!.bottom_follow.setImageResource(R.mipmap.icon_small_follow_normal)
            }
        }
    }

    private fun setZoneAddOrChatViewUi() {
    }

    /**
     * Only acts on other users' profiles. At the bottom, status 0 plays the live badge and sets
     * the live action. Status 1 with showMediaButton true plays the calling badge and sets the
     * calling action, status 1 otherwise changes nothing, and any other status shows the dark more
     * icon. Above the threshold, the animation stops and the default more action returns.
     */
    private fun setTopEndViewUi(isBottom: Boolean) {
        if (!isMyZone) {

            if (isBottom) { // 滑动到下方
                when (userStatus) {
                    0 -> {
                        operateMoreStatus = 1 // 进入直播间
                        // onScroll calls this on every scroll event, so the early return keeps an
                        // animation that is already running from restarting.
                        if (view!!.webp_operate.isAnimating && view!!.webp_operate.isSameAssetName("live_state")) return
                        view!!.webp_operate.setAssetName("live_state")
                        view!!.tv_operate_word.setText(R.string.live_text)
                        view!!.webp_operate.startAnimation()
                    }
                    1 -> if (presenter.showMediaButton == true ) {
                        operateMoreStatus = 2 // 私信通话
                        if (view!!.webp_operate.isAnimating && view!!.webp_operate.isSameAssetName("calling_state")) return
                        view!!.webp_operate.setAssetName("calling_state")
                        view!!.tv_operate_word.setText(R.string.chat_more_video_call)
                        view!!.webp_operate.startAnimation()
                    }
                    else -> {
                        operateMoreStatus = operate_more_status_default // more
                        view!!.webp_operate?.setImageURI("${"res://mipmap/"}${R.mipmap.other_zone_more_icon_black}");
                        view!!.tv_operate_word.setText(R.string.zone_more)
                    }
                }
            } else {
                view!!.webp_operate.visibility = View.VISIBLE
                view!!.webp_operate.stopAnimation()
                operateMoreStatus = operate_more_status_default
                view!!.webp_operate?.setImageURI("${"res://mipmap/"}${R.mipmap.other_zone_operate_more_icon}");
                view!!.tv_operate_word.setText(R.string.zone_more)
            }
        }
    }

    private fun rewardState() {
        when (userStatus) {
            1
            -> if (presenter.showMediaButton == true) {
                ToastUtils.show(resources.getString(R.string.is_living))
            }
            2
            -> if (presenter.showMediaButton == true) {
                ToastUtils.show(resources.getString(R.string.ERROR_BUSY))
            }
            else -> {
            }
        }
    }

    /**
     * Stores userStatus and updates the live badge: status 0 always animates as live, statuses 1
     * and 2 change the badge only when showMediaButton is true, and status 3 hides the badge.
     */
    private fun setLiveAndVideoState(liveState: Int, videoState: Int, videoSwitch: Int) {
        userStatus = UserStateHelper.instance().getUserState(liveState, videoState, videoSwitch)
        when (userStatus) {
            0 -> {
                view!!.tv_state_text.text = ResourceUtils.getString(R.string.live_text)
                view!!.webp_zone_live.setAssetName("live_state")
                view!!.webp_zone_live.startAnimation()
            }
            1 -> if (presenter.showMediaButton == true) {
                view!!.tv_state_text.text = ResourceUtils.getString(R.string.single_live_online)
                view!!.webp_zone_live.setAssetName("calling_state")
                view!!.webp_zone_live.startAnimation()
            }
            2 -> if (presenter.showMediaButton == true) {
                view!!.tv_state_text.text = ResourceUtils.getString(R.string.calling_text)
                view!!.webp_zone_live.setAssetName("calling_state")
                view!!.webp_zone_live.startAnimation()
            }
            3 -> view!!.view_zone_live_state.visibility = View.GONE
        }
    }

    override fun updateZoneMedia(zoneMediaBean: RespZoneMediaBean?) {
    }

    private fun inRoom(): Boolean {
        // Counts as being in a room only while the app is in the foreground and the app provider
        // reports liveState 1 or 2.
        if (SystemTool.isAppOnForeground(activity)) {
            val liveState = SingletonServiceHelper.getInstance()
                .getSingleton(IProviderApp::class.java)!!
                .liveState
            return liveState == 1 || liveState == 2
        }
        return false
    }

    override fun invokeBlackOrCancelSuccess(isBlack: Int) {
        // Keeps isblack current so the more menu and the chat checks use the new block state.
        zoneData?.isblack = isBlack
    }

    override fun invokeFollowOrCancelSuccess(isFollow: Int) {
        // Updates the follow flag and adjusts the shown fan count locally by one instead of
        // re-fetching; for example, 10 fans becomes 11 after a follow and 9 after an unfollow. It
        // then plays the follow animation on both buttons.
        zoneData?.isfollow = isFollow
        if (isFollow == 1) {
            zoneData?.followme = (zoneData?.followme ?: 0) + 1
        } else {
            zoneData?.followme = (zoneData?.followme ?: 0) - 1
        }
        view!!.tv_fans_num.text = (zoneData?.followme.toString())
        setTranFollowViewUI(true)
        setZoneFollowViewUi(true)
    }

    /**
     * On the user's own profile this opens EditInfoFragment. Otherwise the action follows
     * operateMoreStatus: live opens the room, calling starts a video call, and the default opens
     * the more menu with the current block flag.
     */
    private fun invokeMoreOperate() {
        if (isMyZone) {
            startFragment(FragmentIntent(EditInfoFragment::class.java))
        } else {
            when (operateMoreStatus) {
                operate_more_status_Living -> {
                    // 进入直播间
                    app.goRoomFromZone(
                        this,
                        userUid,
                        zoneInfo?.nickname,
                        0
                    )
                }
                operate_more_status_Calling_WAITING -> {
                    clickState(2)
                }
                operate_more_status_default -> {
                    presenter.operatedMore(
                        this,
                        zoneData != null && zoneData!!.isblack == 1,
                        zoneInfo?.nickname,
                        userUid
                    )
                }
            }
        }
    }

    /**
     * RxBus delivers ShowBuyVipDialogEvent here while the fragment is registered, and the handler
     * opens the VIP purchase page.
     */
    @Subscribe
    fun onEvent(event: ShowBuyVipDialogEvent?) {
        app.startNewVipFragment(this)
    }

    override fun onDestroy() {
        // Releases the presenter and the bus registration, and clears the VIP jump flag so it does
        // not outlive this page.
        super.onDestroy()
        presenter.onDestroy()
        unregisterEventBus()
        ZoneToVipHelper.setJumpFromZone(0)
    }

    companion object {
        const val GOTO_RECORD_VOICE = 1
        const val SHOW_TOAST = 2
        const val SHOW_TRAN_VIEW = 2
        /**
         * Values of operateMoreStatus; invokeMoreOperate matches on these three.
         */
        const val operate_more_status_default = 0
        const val operate_more_status_Living = 1
        const val operate_more_status_Calling_WAITING = 2
        const val is_show_preview = "isShowPreviewItem"
    }
}
