/*
 * Shows the user's recent conversations as a swipe-to-delete list, with pull-to-refresh and a
 * no-network banner, on both the normal message page and inside a live room. The presenter loads
 * the list and calls back into onLoadDataResult. RxBus RecentEvent and NetworkEvent messages then
 * change the adapter's own data list in place through the update, add and delete callbacks, each
 * of which re-sorts or redraws. Live-room mode and the anchor's details come from the arguments
 * bundle that getFragment builds, and the anchor's conversation is pinned to the top. initView
 * must run before any event handler, because the handlers use the adapter and the header built
 * there.
 */
package com.ixnetor.community.ui.biz.friend.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.entity.eventbus.NetworkEvent
import com.ixtevo.entity.eventbus.RecentEvent
import com.ixtevo.entity.hotdata.entity.HotDataType
import com.ixtevo.resource.entity.RespGiftHotData
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixtevo.utils.SystemTool
import com.ixtevo.utils.TimerTaskHelper
import com.hwangjr.rxbus.annotation.Subscribe
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.YzHeaderView
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.callback.hotdata.HotDataCallback
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.provider.IProviderMain
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.FragmentZhaiXinBinding
import com.ixnetor.community.entity.biz.RecentChat
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment
import com.ixnetor.community.ui.biz.friend.adapter.ZhaixinAdapter
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract
import com.ixnetor.community.ui.biz.friend.model.ZhaixinModel
import com.ixnetor.community.ui.biz.friend.presenter.ZhaixinPresenter
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbSingleLiveCallRecordFragment
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment
import com.ixnetor.community.ui.widget.ZhaixinCustomerHeadView
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration

import org.apache.commons.collections.CollectionUtils

/**
 * The constructor is private, so instances are built through getFragment, which always fills the
 * four EXTRA_ keys.
 */
class ZhaixinFragment private constructor() : YzBaseFragment<FragmentZhaiXinBinding, ZhaixinModel, ZhaixinPresenter>(), ZhaixinContract.View {
    private var mAdapter: ZhaixinAdapter? = null
    private var mHeadView: ViewGroup? = null
    /**
     * Without arguments this reads false, and Bundle.getBoolean also returns false when the key is
     * absent.
     */
    override fun isOnLiveRoom(): Boolean =
        if (arguments == null) {
            false
        } else arguments!!.getBoolean(EXTRA_IS_ON_LIVE_ROOM)

    /**
     * Returns the anchor uid used to pin and merge the anchor's conversation, or null when no
     * arguments are set.
     */
    fun authorUid(): String? {
        return if (arguments == null) {
            null
        } else arguments!!.getString(EXTRA_ANCHOR_UID)
    }

    fun authorFace(): String? {
        return if (arguments == null) {
            null
        } else arguments!!.getString(EXTRA_ANCHOR_FACE)
    }

    fun authorName(): String? {
        return if (arguments == null) {
            null
        } else arguments!!.getString(EXTRA_ANCHOR_NICKNAME)
    }

    /**
     * Hands the anchor's face, uid and name to the presenter once it exists, so it can build the
     * live-room conversation from them.
     */
    override fun initPresenter() {
        super.initPresenter()
        if (presenter != null) {
            presenter!!.setFromLiveInfo(authorFace(), authorUid(), authorName())
        }
    }

    override fun initView(savedInstance: Bundle?) {
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus()
        // Rebinds every row every 30,000 ms, so whatever a row works out at bind time is worked
        // out again even when no data changes.
        TimerTaskHelper.scheduleLooper(30 * 1000L, this) { binding!!.recyclerView.adapter?.notifyDataSetChanged() }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The header must exist before any NetworkEvent is handled, because onEventNetworkEvent
        // reads its first child; the direct call further down depends on this order.
        mHeadView = constructHeaderView()
        binding!!.recyclerView.setHeadView(mHeadView)
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.setEnableDrag(true)
        // The adapter gets the live-room flag and anchor uid so it can treat the anchor's row
        // differently.
        mAdapter = ZhaixinAdapter(activity, binding!!.recyclerView, isOnLiveRoom(), authorUid())
        binding!!.recyclerView.setAdapter(mAdapter)
        binding!!.tkRefresh.setHeaderView(YzHeaderView(activity))
        binding!!.tkRefresh.setEnableLoadmore(false)
        binding!!.tkRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Asks the presenter to reload and ends the refresh animation at once, without waiting
            // for onLoadDataResult.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                presenter!!.loadData(isOnLiveRoom())
                binding!!.tkRefresh.finishRefreshing(true)
            }
        })
        initItemDecoration()
        initEvent()
        // network types: 1 = available, 3 = no network
        onEventNetworkEvent(NetworkEvent(if (SystemTool.isNetAvailable(context)) 1 else 3))
        // Asks for the gift hot data when the list opens; success only writes a log line and
        // failure is ignored.
        SingletonServiceHelper.getInstance()
                .getSingleton(IProviderHotData::class.java)!!.getHotDataObjByType(RespGiftHotData::class.java, HotDataType.GIFT_DATA, object : HotDataCallback<RespGiftHotData> {
            override fun success(result: RespGiftHotData) {
                LogUtils.debug("礼物热数据更新成功")
            }

            override fun fail() {

            }
        })
    }

    /**
     * Wires row taps and delete taps to their handlers; it needs mAdapter, so it runs after the
     * adapter is created.
     */
    private fun initEvent() {
        mAdapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val item = mAdapter!!.getItem(position)
                // Routes by chat type: 0 opens a one-to-one chat built from the row, and each
                // other listed type opens its own page. Types not listed do nothing.
                when (item!!.chatType) {
                    0 -> {
                        TalkingDataHelper.getINSTANCE().onEvent(context, "message_chatpage")
                        startFragment(SingleChatFragment.getFragmentIntent(item.toChatInfo()))
                    }
                    21 ->  //客服
                        KeFuFragment.start(this@ZhaixinFragment, item.targetId, item.title, item.face, null)
                    22 ->  //单个的直播请求
                        startFragment(YbSingleLiveCallRecordFragment::class.java)
                    23 ->  //动态
                    {
                        // Clears the unread count for type 23 before opening the page, so the
                        // badge is gone when the user comes back.
                        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.clearUnRead(23)
                        SingletonServiceHelper.getInstance()
                                .getSingleton(IProviderMain::class.java)?.startDynamicSquareFragment(this@ZhaixinFragment)
                    }
                    20 ->
                        startFragment(YzNotificationFragment::class.java)
                    14 ->
                        YzGuanFangFragment.start(this@ZhaixinFragment, 14)
                }
            }
        })

        mAdapter!!.setOnDeleteClickListener(object : ZhaixinAdapter.onItemClickListener {
            // Closes the swiped-open row first, then asks the presenter to delete. The row leaves
            // the list only when onDeleteRecent is called back.
            override fun onItemClick(v: View, position: Int) {
                binding!!.recyclerView.hideRight()
                presenter!!.deleteRecent(mAdapter!!.getItem(position))
            }
        })
    }

    private fun initItemDecoration() {
        // A transparent 1 dp divider, so rows are spaced apart without a visible line.
        val decoration = DividerItemDecoration(context, 1)
        decoration.setColor(ResourceUtils.getColor(R.color.transparent))
        decoration.setItemSize(DensityUtil.dip2px(context, 1f))
        binding!!.recyclerView.addItemDecoration(decoration)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * 更新Recent状态
     */
    override fun onUpdateRecent(recentChat: RecentChat) {
        // Works on the adapter's own backing list, so changes to it show up once the adapter is
        // notified.
        val list = mAdapter?.getmData()
        if (list != null) {
            // indexOf compares with RecentChat equality, so an entry that is equal but holds
            // fresher fields is found and replaced at the same index. If nothing is found the
            // update is dropped.
            val indexOf = list.indexOf(recentChat)
            if (indexOf >= 0 && mAdapter?.removeDataAt(indexOf) != null) {
                mAdapter?.addData(indexOf, recentChat)
                //更新之后再排序一遍
                oderData()
                //更新整个列表
                mAdapter?.notifyDataSetChanged2()
            }
        }
    }

    override fun onAddRecentChat(recentChat: RecentChat) {
        // In a live room, an added conversation with the anchor replaces the existing entry
        // instead of adding a second row.
        if (isOnLiveRoom() && recentChat.targetId.equals(authorUid())) {
            onUpdateRecent(recentChat)
        } else {
            // Other entries are appended, then placed by oderData. The empty view is checked
            // because the list may have been empty before.
            mAdapter?.addData(recentChat)
            oderData()
            mAdapter?.notifyDataSetChanged()
            checkEmptyView()
        }
    }

    /**
     * Shows the empty view only when the adapter holds no conversations.
     */
    private fun checkEmptyView() {
        val list = mAdapter!!.getmData()
        if (list.isEmpty()) {
            binding!!.emptyView.visibility = View.VISIBLE
        } else {
            binding!!.emptyView.visibility = View.GONE
        }
    }

    /**
     * Sorts the adapter's list in place: entries with a positive time come before those with time
     * zero or less, and otherwise the newest comes first. Example: with times 100 and 50, time2
     * compared with time1 is negative, so the 100 entry sorts first. In a live room, the anchor's entry is
     * checked first and placed above all others.
     */
    private fun oderData() {
        if (mAdapter != null) {
            val list = mAdapter!!.getmData()
            if (list != null) {
                list.sortWith(java.util.Comparator { o1, o2 ->
                    val time1 = o1?.time!!
                    val time2 = o2?.time!!
                    if (isOnLiveRoom()) {
                        // When o2 is the anchor's row this returns 1, so o2 goes first; the mirror
                        // case below puts o1 first.
                        if (authorUid().equals(o2.targetId) && !authorUid().equals(o1.targetId) || !authorUid().equals(o1.targetId) && time1 <= 0 && time2 > 0) {
                            return@Comparator 1//true放下面
                        } else if (authorUid().equals(o1.targetId) && !authorUid().equals(o2.targetId) || !authorUid().equals(o2.targetId) && time2 <= 0 && time1 > 0) {
                            return@Comparator -1//true放上面
                        }
                    } else {
                        if (time1 <= 0 && time2 > 0) {
                            return@Comparator 1//true放下面
                        } else if (time2 <= 0 && time1 > 0) {
                            return@Comparator -1//true放上面
                        }
                    }
                    time2.compareTo(time1)
                })
            }
        }
    }

    /**
     * Accepts null because RecentEvent type 2 passes its chat unchecked; removal also uses
     * RecentChat equality.
     */
    override fun onDeleteRecent(recentChat: RecentChat?) {
        if (mAdapter != null) {
            val list = mAdapter!!.getmData()
            if (list != null) {
                list.remove(recentChat)
            }
        }
        mAdapter?.notifyDataSetChanged2()
        checkEmptyView()
    }

    /**
     * Both branches load whatever list arrived into the adapter. They differ only in the empty
     * view and in closing any open swipe row without scrolling.
     */
    override fun onLoadDataResult(success: Boolean, recentChats: List<RecentChat>) {
        if (success && CollectionUtils.isNotEmpty(recentChats)) {
            LogUtils.debug("寨信取得数据..")
            binding!!.emptyView.visibility = View.GONE
            binding!!.recyclerView.hideRightWithoutScroll()
            mAdapter!!.setData(recentChats)
            mAdapter!!.notifyDataSetChanged()
        } else {
            binding!!.emptyView.visibility = View.VISIBLE
            mAdapter!!.setData(recentChats)
            mAdapter!!.notifyDataSetChanged()
        }
        // Applies the banner again after each load, from the live connection check.
        onEventNetworkEvent(NetworkEvent(if (SystemTool.isNetAvailable(context)) 1 else 3))
    }

    override fun setCustomerHeadViewData(success: Boolean, recentChat: RecentChat) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zhai_xin
    }

    /**
     * The header is a vertical container whose first child is the no-network banner;
     * onEventNetworkEvent switches that child by index 0.
     */
    private fun constructHeaderView(): LinearLayout {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(ResourceUtils.getColor(R.color.red))
        layout.gravity = Gravity.CENTER
        layout.addView(constructHeaderSecondChildView())
        return layout
    }

    private fun constructCustomerHeaderView(): View {
        val headView = ZhaixinCustomerHeadView(context!!, this)
        headView.visibility = View.GONE
        return headView
    }

    private fun constructHeaderFirstChildView(): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        //设置子View
        val textView = TextView(activity)
        textView.setBackgroundColor(getResources().getColor(R.color.line_color))
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        layout.addView(textView)
        return layout
    }

    private fun constructHeaderSecondChildView(): View {
        val textView = TextView(activity)
        // Screen-wide and 40 dp tall, with 10 dp padding on each side.
        textView.layoutParams = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), DensityUtil.dip2px(activity, 40f))
        textView.setPadding(DensityUtil.dip2px(activity, 10f), 0, DensityUtil.dip2px(activity, 10f), 0)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.BLACK)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setBackgroundColor(Color.parseColor("#fbeeb9"))
        textView.setText(R.string.no_network)
        return textView
    }


    @Subscribe
    fun onEventNetworkEvent(event: NetworkEvent) {
        // Type 3 means no network, so the banner shows; every other type hides it.
        if (event.networkType == 3) {
            mHeadView!!.getChildAt(0).visibility = View.VISIBLE
        } else {
            mHeadView!!.getChildAt(0).visibility = View.GONE
        }
    }

    @Subscribe
    fun onEvent(event: RecentEvent) {
        // event types: 1 = update, 2 = delete, 3 = add, 4 = reload
        when (event.recentEventType) {
            // Types 1 and 3 assert a non-null chat with !!. Type 2 may carry null, and type 4
            // reloads only when a presenter exists.
            1 -> onUpdateRecent(event.recentChat!! as RecentChat)
            2 -> onDeleteRecent(event.recentChat as RecentChat?)
            3 -> onAddRecentChat(event.recentChat!! as RecentChat)
            4 -> if (presenter != null) {
                presenter!!.loadData(isOnLiveRoom())
            }
        }
    }

    companion object {

        const val EXTRA_IS_ON_LIVE_ROOM = "EXTRA_IS_ON_LIVE_ROOM"
        const val EXTRA_ANCHOR_UID = "EXTRA_ANCHOR_UID"
        const val EXTRA_ANCHOR_NICKNAME = "EXTRA_ANCHOR_NICKNAME"
        const val EXTRA_ANCHOR_FACE = "EXTRA_ANCHOR_FACE"

        /**
         * Stores the live-room flag and anchor uid, name and face in arguments; the getters read
         * them back each time.
         */
        fun getFragment(isOnLiveRoom: Boolean, anthorUid: String, anthorName: String, anthorFace: String): ZhaixinFragment {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_ON_LIVE_ROOM, isOnLiveRoom)
            bundle.putString(EXTRA_ANCHOR_UID, anthorUid)
            bundle.putString(EXTRA_ANCHOR_NICKNAME, anthorName)
            bundle.putString(EXTRA_ANCHOR_FACE, anthorFace)
            val fragment = ZhaixinFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
