/*
 * An abstract base for home-screen list fragments, which fills a grid RecyclerView page by page
 * through the presenter and sends item taps to provider singletons for rooms, zones, moments and
 * web pages. Pull-to-refresh calls refresh(), which clears the no-more flag and the data type and
 * then requests page 1. Scrolling requests the next page through loadMore(). Each request ends in
 * loadDataComplete or onLoadDataFail, and both clear isGettingData and close the refresh layout's
 * spinner. Scroll distances build up so the parent callback can hide or show its top panel.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.fragmentstack.FragmentIntent
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.center.data.SettingManager
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.main.RoomEntity
import com.ixtevo.entity.main.list.BannerData
import com.ixtevo.entity.main.list.Item
import com.ixtevo.entity.main.list.Moment
import com.ixtevo.entity.main.list.RespBanner
import com.ixtevo.entity.main.list.RespRecommendAnchor
import com.ixtevo.entity.main.list.Room
import com.ixtevo.ext.toDp
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.ImageUtil
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.homepage.adapter.TemAllListAdapter
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.moments.DynamicSquareFragment
import com.ixtevo.span.Html2
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.StringUtils
import com.ixtevo.utils.SystemTool
import com.google.android.material.appbar.AppBarLayout
import com.kelin.mvvmlight.InitMutableLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.helper.DynamicHelper
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzRouter
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderMoment
import com.ixnetor.common.provider.IProviderRoom
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.provider.IProviderZone
import com.ixnetor.common.ui.widget.DefualtLayoutView
import com.ixnetor.common.ui.widget.SampleItemSpaceDecoration
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.ixtevo.constants.IntentConstants

/**
 * description: 首页列表使用的基类
 */

abstract class BaseHomepageListFragment<T : ViewDataBinding, M : HomepageListContract.Model, P : HomepageListContract.Presenter> :
    BaseFragment<T, M, P>(), HomepageListContract.View,
    homepageListView {

    /**
     * Declared above the init block so the lazy delegate already exists when initMomentsSwitch
     * reads it during construction; moving it below the init block would touch a delegate that is
     * not yet set.
     */
    override val momentSwitch: InitMutableLiveData<RespMomentSwitch> by lazy {
        InitMutableLiveData(RespMomentSwitch())
    }

    /**
     * Null when there is no parent fragment or it does not implement the callback, and then panel
     * hiding and showing do nothing. The lazy value is cached, so the first read must come after
     * attachment.
     */
    protected val homepageListCallback by lazy { parentFragment as? HomepageListCallback }

    init {
        initMomentsSwitch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets currentDataType to the origin type before any loadData call can use it.
        initCurrentType()
    }

    /**
     * Passed to the presenter with every page request and reset to the origin type on refresh.
     * onCheckDataNoMore compares it with lastPageDataType to decide when paging really ends.
     */
    override var currentDataType = 0

    protected var adapter: BaseRecyclerAdapter<Any>? = null
    private var isHideAnimationRunning: Boolean = false
    private var isShowAnimationRunning: Boolean = false
    /**
     * Set to true by onDataLoadCheckEmpty when page 1 holds no Item. While it is true, loadMore
     * only closes the footer.
     */
    override var dataEmtpy = InitMutableLiveData(false)

    override fun emptyButtonText(): String? {
        return null
    }

    override fun getDataEmptyViewTipsText(): CharSequence {

        // The layout must contain a DefualtLayoutView with id empty_layout, because the non-null
        // cast fails otherwise.
        val defualtView = binding.root.findViewById<View>(R.id.empty_layout) as DefualtLayoutView
        return Html2.fromHtml(defualtView.getTipsTextView(), "",
            object : Html2.ClickUrlListener {})
    }

    override fun getDataEmptyViewResource(): Int {
        return R.mipmap.icon_empty_view
    }

    private fun initMomentsSwitch() {
        // The switch value is fetched once, at construction, and pushed into momentSwitch for
        // observers of the layout.
        SingletonDataHelper.getSwitchStint {
            this.momentSwitch.setValueAndPost(
                it
            )
        }
    }

    override fun goFollow() {
        val singleton =
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
        singleton.startFollowedFragment(this, AccountInfoUtils.getCurrentUid().toString())
    }

    override fun goIntimacy() {
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
            .startIntimacyFragment(this)
    }

    override fun getSpanCount(): Int {
        return 2
    }

    override fun goRoom(v: View, room: Room, position: Int) {
        // The room cover is read from the Fresco cache and shrunk to 50x50 to go with the room
        // navigation. The bitmap may be null, and then null is passed on.
        FrescoImageLoader.getFrescoCacheBitmap(
            ResourceUrlGetter.getResourceUrl(
                room.coverImg
            ), context, false, true
        ) { bitmap ->
            val bit = bitmap?.let { ImageUtil.zoomBitmap(it, 50, 50) }

            // Only Room items count, so pos is the index among rooms, not the adapter position.
            // For example, with a banner at 0 and rooms at 1 and 2, tapping the second room gives
            // pos 1 and position 2.
            var roomList = adapter?.getmData()?.filterIsInstance(Room::class.java)
            // Each entity takes the list bean's fields of the same names: the haveMC and roomType the
            // room list is filtered by, and the anchor's name, level and face the room shows first.
            val simpleRooms =
                roomList?.map { it2 -> JsonUtils.getBean(RoomEntity::class.java, JsonUtils.formatToJson(it2)) }

            val pos = roomList?.indexOf(room)?.takeIf { it >= 0 }
            if (simpleRooms != null && pos != null) {
                // Navigation is sent to the main dispatcher because it starts a fragment from
                // inside the bitmap callback.
                GlobalScope.launch(Dispatchers.Main) {
                    SingletonServiceHelper.getInstance().getSingleton(IProviderRoom::class.java)
                        .goNormalRoom(
                            this@BaseHomepageListFragment,
                            simpleRooms[pos], null, bit, simpleRooms as ArrayList<RoomEntity>, position, false
                        )
                }
            }
        }
    }

    override fun go1v1Settings() {
        val providerApp = YzRouter.get(IProviderApp::class.java)
        providerApp?.appIntent(this, IntentConstants.INTENT_TYPE_SETTINGS, null)
    }

    override fun loadMore() {
        LogUtils.i("PullToRefresh-loadMore")
        // When the first page was empty there is nothing to page through, so the load-more spinner
        // is closed as a success.
        if (dataEmtpy.value == true) {
            finishRefreshingAndLoadMore(true)
            return
        }
        loadData(currentPage + 1, false)
    }

    override fun refresh() {
        // Must be cleared before loadData, or loadData would stop at its no-more check and never
        // ask for page 1 again.
        isNoMoreData = false
        LogUtils.i("PullToRefresh-refresh")
        initCurrentType()
        loadData(1, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(BR.view, this)
        binding.lifecycleOwner = this
        // The scroll listener is attached once per view creation, before the adapter is set.
        setScrollHideLogic()

        adapter = genAdapter()

        dataRecyclerView()?.apply {
            // defaultSpanCount() gives the column count. The span lookup below lets some items
            // fill a whole row.
            layoutManager = GridLayoutManager(
                context,
                defaultSpanCount()
            )
        }
        dataRecyclerView()?.addItemDecoration(
            SampleItemSpaceDecoration(
                3.toDp()
            )
        )
        val layoutManager = dataRecyclerView()?.layoutManager as? GridLayoutManager
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return getSpanCount(position)
            }
        }

        dataRecyclerView()?.adapter = adapter
        log("onViewCreated->${javaClass.simpleName}")
        // Only the visible page refreshes on creation. Other pages wait for setUserVisibleHint to
        // become true.
        if (userVisibleHint) {
            refreshWithAnimation()
        }
    }

    protected open fun getSpanCount(position: Int): Int {

        // With 2 columns, a RespBanner or an Item whose itemType is 2 takes both columns and
        // everything else takes one. For example, a banner at 0 fills its own row and rooms at 1
        // and 2 share the next row.
        if (adapter?.getmData()?.isNullOrEmpty() == false) {
            return if (adapter?.getmData()!![position] is RespBanner || (adapter?.getmData()!![position] as? Item)?.itemType == 2) {
                return 2
            } else {
                1
            }
        }
        return 1
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && viewIsCreated) {
            // Loads only when the page becomes visible with no data, so switching back to a filled
            // tab keeps its list and scroll position.
            if (adapter?.getmData() == null || adapter?.getmData().isNullOrEmpty()) refreshWithAnimation()

        }
        if (viewIsCreated) {
            // Runs on every visibility change once the view exists, so the parent's top panel
            // comes back after a tab switch.
            showPanel()
        }
    }

    private fun refreshWithAnimation() {
        // This only starts the layout's animated refresh. The request itself comes from the
        // refresh handler bound to the layout.
        refreshLayout?.autoRefresh()
    }

    protected open fun genAdapter(): BaseRecyclerAdapter<Any>? {
        return TemAllListAdapter(this)
    }

    /**
     * Looked up again on every access. When the layout has no reFreshLayout, every finish call
     * becomes a no-op.
     */
    protected open val refreshLayout: SmartRefreshLayout?
        get() = binding?.root?.findViewById<SmartRefreshLayout>(R.id.reFreshLayout)

    override fun onStartLiveClick() {
        val providerRoom = YzRouter.get(IProviderRoom::class.java)
        // Streaming starts only when the user is not already live.
        if (providerRoom != null && !providerRoom.hasStartLive()) {
            YzRouter.get(IProviderRoom::class.java)?.startNormalStreaming(this)
        }
    }

    /**
     * The page of the last successful load. loadMore requests currentPage + 1.
     */
    var currentPage = 1
    private var isNoMoreData = false
    /**
     * True between the presenter call and its success or failure callback. It blocks overlapping
     * requests.
     */
    private var isGettingData = false

    protected open fun loadData(page: Int, refreshData: Boolean) {
        loadData(page, refreshData, currentDataType)
    }


    override fun loadData(page: Int, refreshData: Boolean, dataType: Int) {

        // A request that arrives while another is running is dropped without closing any spinner.
        if (isGettingData) {
            return
        }
        isGettingData = true
        // The busy flag is set before the no-more check and cleared again on that early return, so
        // a later refresh is not blocked.
        if (isNoMoreData) {
            isGettingData = false
            finishRefreshingAndLoadMore(true)
            return
        }
        presenter.loadData(page, refreshData, dataType)

    }

    override fun onLoadDataFail(msg: String, code: Int) {
        // The busy flag is cleared so a retry can go through, and the spinner closes as a failure
        // before the message is shown.
        isGettingData = false
        finishRefreshingAndLoadMore(false)
        ToastUtils.show(msg)
    }

    protected open fun initCurrentType() {
        currentDataType = originDataType
    }

    override fun loadDataComplete(
        data: List<Any>,
        page: Int,
        isRefresh: Boolean,
        isLastPage: Boolean?
    ) {
        // A refresh closes its spinner at once. onCheckDataNoMore later handles the load-more
        // footer.
        if (isRefresh) {
            finishRefreshingAndLoadMore(true)
        }
        currentPage = page
        isGettingData = false

        // For example, with 20 items shown and 20 more on page 2, this records 20 and later calls
        // notifyItemRangeInserted(20, 20).
        var dataSizeBeforeAdd = 0
        if (isRefresh) {
            clearData()
        } else {
            dataSizeBeforeAdd = adapter?.getmData()?.size ?: 0
        }
        addDataAll(data)

        dataEmtpy.setValueAndPost(false)
        // When the list was empty before, including after a refresh clears it, the adapter is set
        // again to redraw the whole list instead of inserting a range.
        if (dataSizeBeforeAdd == 0) {
            dataRecyclerView()?.adapter = adapter
        } else {
            adapter?.notifyItemRangeInserted(dataSizeBeforeAdd, data.size)
        }

        // Emptiness is checked after dataEmtpy is reset to false, so each first page decides the
        // flag anew.
        onDataLoadCheckEmpty(data, page)
        onCheckDataNoMore(data, page, isLastPage)
    }

    protected open fun addDataAll(data: List<Any>) {
        adapter?.addDataAll(data)
    }

    protected open fun clearData() {
        adapter?.getmData()?.clear()
    }

    /**
     * @param data 返回的数据
     * @param page 当前页
     *
     * @param isLastPage 是否最后一页
     */
    protected open fun onCheckDataNoMore(
        data: List<Any>,
        page: Int,
        isLastPage: Boolean?
    ) {
        // Paging stops only on the last page of the last type, or when the origin type and the
        // last type are the same. For example, with origin 0 and last 1, the last page of type 0
        // leaves paging open so a subclass can move on to type 1.
        if (isLastPage == true && (currentDataType == lastPageDataType || lastPageDataType == originDataType)) {
            isNoMoreData = true
        }
        if (isNoMoreData) {
            onNoMoreData()
        } else {
            finishRefreshingAndLoadMore(true)
        }
    }

    protected open fun onDataLoadCheckEmpty(
        data: List<Any>,
        page: Int
    ) {
        if (page == 1) {
            // Empty when the list shows no rows: a first page of a later type (moments after the
            // last page of rooms) adds to the rows already shown. Item entries (headers, "more"
            // entries) alone still count as empty.
            if ((adapter?.getmData() ?: data).firstOrNull { it !is Item } == null) dataEmtpy.postValue(true)
        }
    }

    override fun onNoMoreData() {
        // Shows the layout's no-more-data footer.
        refreshLayout?.finishRefreshWithNoMoreData()
    }

    protected fun finishRefreshingAndLoadMore(success: Boolean) {
        LogUtils.i("PullToRefresh-finishRefreshingAndLoadMore")

        // Only the action that is running is closed. A load-more on a list with no more data
        // closes with the no-more footer instead of a plain finish.
        if (refreshLayout?.isRefreshing == true) {
            refreshLayout?.finishRefresh(success)
        }
        if (refreshLayout?.isLoading == true) {
            if (isNoMoreData) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore(success)
            }
        }
    }

    private fun log(msg: String) {
        LogUtils.i("BaseHomepageListFragment->$msg")
    }

    override fun goTopOrRefresh() {
        val layoutManager = dataRecyclerView()?.layoutManager as? GridLayoutManager
        // When the first item is fully visible and the app bar is fully expanded, a second tap
        // refreshes. Otherwise the list scrolls to the top and the app bar expands.
        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && getCoordinatorLayoutIsInTop()) {
            refreshLayout?.autoRefresh()
        } else {
            dataRecyclerView()?.scrollToPosition(0)
            goCoordinatorLayoutToTop()
        }
    }

    private fun getCoordinatorLayoutIsInTop(): Boolean {
        val appBarLayout = binding.root.findViewById<AppBarLayout>(R.id.appBarLayout)
        return (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior.run {
            // A behavior that is not AppBarLayout.Behavior, including none, counts as being at the
            // top.
            return if (this is AppBarLayout.Behavior) topAndBottomOffset == 0 else true
        }

    }

    private fun goCoordinatorLayoutToTop() {
        val appBarLayout = binding.root.findViewById<AppBarLayout>(R.id.appBarLayout)
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior.apply {
            if (this is AppBarLayout.Behavior) {
                if (topAndBottomOffset != 0)
                    // Setting the offset to 0 expands the app bar straight away, with no
                    // animation.
                    this.setTopAndBottomOffset(0)
            }
        }

    }

    override fun goMomentSquare() {
        val intent = FragmentIntent(DynamicSquareFragment::class.java)
        intent.putInt("enterType", 1)
        startFragment(intent)
    }

    override fun doComment(view: View, moment: Moment, position: Int) {
        val momentProvider =
            SingletonServiceHelper.getInstance().getSingleton(IProviderMoment::class.java)
        momentProvider?.getMomentDetailFragmentIntent(moment.topicId, true)?.let { startFragment(it) }
    }

    override fun goZone(uid: Long, where: Int) {
        SingletonServiceHelper.getInstance().getSingleton(IProviderZone::class.java)
            .goZoneFromWhere(this, uid.toString(), where)
    }

    override fun onBannerClick(bannerData: BannerData) {
        // The analytics event is sent for every tap before opentype is checked. Types 1, 2 and 3
        // use url as a room id, a zone target and a web address. Any other type does nothing.
        val opentype: Int = bannerData.opentype

        TalkingDataHelper.getINSTANCE()
            .onEvent(context, "hot_banner", HashMap<String, Any>().apply {
                put("hot_banner_URL", bannerData.url)
            })
        if (1 == opentype) {
            try {
                val roomId = bannerData.url.toInt()
                SingletonServiceHelper.getInstance()
                    .getSingleton(IProviderRoom::class.java).goNormalRoom(
                        this, RoomEntity.Builder().roomId(
                            roomId
                        ).build(), null,null, null, 0,false
                    )
            } catch (e: NumberFormatException) {
                // A url that is not a number is logged and the tap is ignored.
                e.printStackTrace()
            }

        } else if (2 == opentype) {
            val url: String = bannerData.url
            SingletonServiceHelper.getInstance().getSingleton(IProviderZone::class.java)
                .goZonePage(this, url)
        } else if (3 == opentype) {
            // An empty url opens nothing.
            if (!StringUtils.isEmpty(bannerData.url)) {
                try {
                    SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
                        .goWebShare(this, bannerData.url, true, false, 7)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun doLike(view: View, moment: Moment) {
        DynamicHelper.checkShowDynamicDewLikeHintDialog(
            this,
            moment.selfUp == 1,
            context,
            moment.upPrice,
            moment.hasUpPaid
        ) {
            DynamicHelper.topicUp(moment.topicId, moment.selfUp, this) {
                // The animation plays only when the moment was not yet liked (selfUp 0). The view
                // passed in must be a WebpAnimationView2 for the cast to work.
                if (moment.selfUp == 0)
                    showDewAnimation(moment, view as WebpAnimationView2)
                // The event carries the moment's current selfUp and up values so that other
                // screens can update the same topic.
                EventBus.get()
                    .post(
                        OnMomentStateChangeEvent(
                            moment.topicId,
                            3,
                            moment.selfUp,
                            moment.up
                        )
                    )
            }
        }
    }

    override fun onRecommendAnchorListShow(respRecommendAnchor: RespRecommendAnchor) {}

    override fun goHomeFirstPage() {}

    override fun goMoment(moment: Moment, position: Int) {

    }

    fun showDewAnimation(moment: Moment, webpDewShow: WebpAnimationView2) {
        val settingManager = SettingManager.getInstance()
        // The phone vibrates only when shake notifications are on in the settings.
        if (settingManager.isShakeNotify) {
            SystemTool.doVibrateOneShot(context)
        }
        webpDewShow.visibility = View.VISIBLE
        webpDewShow.setAssetName("dynamic_dew_like")
        webpDewShow.setWebpAnimationListener(object : WebpAnimationView2.WebpAnimationListener {
            override fun onAnimationStart(drawable: AnimatedDrawable2) {
                webpDewShow.alpha = 1f
                // The moment is found by equality in the adapter data. It is marked liked and
                // paid, up goes up by one, and only that row is redrawn when the animation starts.
                adapter?.getmData()?.forEachIndexed { index, item ->
                    if (item == moment) {
                        (adapter?.getmData()!![index] as Moment).selfUp = 1
                        (adapter?.getmData()!![index] as Moment).up += 1
                        (adapter?.getmData()!![index] as Moment).hasUpPaid = 1
                        adapter?.notifyItemChanged(index)
                    }
                }
            }

            override fun onAnimationStop(drawable: AnimatedDrawable2) {
                // The animation view is hidden again when playback ends, so it does not cover the
                // item.
                webpDewShow.visibility = View.GONE
            }
        })
    }

    private fun setScrollHideLogic() {

        dataRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mScrollDis += dy
                LogUtils.debug("------onScrolled---------mScrollDis = $dy")

                // A positive dy means the list content moves up. Zero and negative values go to
                // scrollDown.
                if (dy > 0) {
                    scrollUp(dy)
                } else {
                    scrollDown(dy)
                }
            }

        })

    }

    /**
     * The hide threshold is the parent's top panel height, or 0 without a callback. For example,
     * with a 120 px panel, scrolls of 50, 50 and 30 reach 130 and hide it. Any downward scroll
     * resets the count.
     */
    protected open fun scrollUp(dy: Int) {
        mScrollUpDis += dy
        mScrollDownDis = 0
        if (mScrollUpDis > (homepageListCallback?.topPanelHeight() ?: 0) && !isHideAnimationRunning) {
            hidePanel()
        }
    }

    /**
     * The panel returns after more than 20 px of downward scrolling, and an upward scroll resets
     * that count.
     */
    protected open fun scrollDown(dy: Int) {
        mScrollUpDis = 0
        mScrollDownDis += dy
        if (Math.abs(mScrollDownDis) > 20 && !isShowAnimationRunning) {
            showPanel()
        }
    }

    private var mScrollDis = 0
    private var mScrollDownDis = 0
    private var mScrollUpDis = 0

    override fun dataRecyclerView(): RecyclerView? {
        return binding?.root?.findViewById(R.id.recyclerView)
    }

    /**
     * The running flags make hidePanel and showPanel each fire once per direction until the other
     * one runs.
     */
    open fun hidePanel() {
        homepageListCallback?.hidePanel()
        isHideAnimationRunning = true
        isShowAnimationRunning = false
    }

    open fun showPanel() {
        homepageListCallback?.showPanel()
        isHideAnimationRunning = false
        isShowAnimationRunning = true
    }

    /**
     * This must stay 2 to match the full-width span of 2 that getSpanCount(position) returns.
     */
    protected open fun defaultSpanCount(): Int {
        return 2
    }
}
