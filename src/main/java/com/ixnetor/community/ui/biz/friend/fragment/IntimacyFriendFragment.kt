/*
 * Shows a pull-to-refresh, paged list of intimacy friends loaded from the follow-list request and
 * fills each row with the draft and last message stored locally for that friend. The controller
 * built in onViewCreated handles paging and the empty view. Its first load starts when the
 * fragment is visible or was opened with the isFromMyInfo argument. Each row can open a single
 * chat or, through its right-hand view, blacklist the friend after confirmation. Bus events either
 * patch one row and re-sort the list or reload page 0, and a timer redraws the rows every 10
 * seconds.
 */
package com.ixnetor.community.ui.biz.friend.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.ChatInfo
import com.ixtevo.entity.eventbus.RecentEvent
import com.ixtevo.entity.eventbus.UpdateIntimacyRecordEvent
import com.ixtevo.entity.zone.RespAllToBlack
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.TimerTaskHelper
import com.hwangjr.rxbus.annotation.Subscribe
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.PullToRefreshDataController
import com.ixnetor.common.ui.widget.CommonEmptyView
import com.ixnetor.common.ui.widget.HFRecyclerView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.db.manager.BlacklistManager
import com.ixnetor.community.db.manager.RecentManger
import com.ixnetor.community.entity.biz.RecentChat
import com.ixnetor.community.entity.net.RespIntimacyList
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment
import com.ixnetor.community.ui.biz.friend.adapter.IntimacyFriendAdapter
import com.ixnetor.community.util.YzToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntimacyFriendFragment : YzBaseFragment<ViewDataBinding, NullModel, NullPresenter>() {

    /**
     * Stays null until onViewCreated, so every controller?.initData call made before then, such as
     * from setUserVisibleHint, does nothing.
     */
    private var controller: PullToRefreshDataController<RespIntimacyList>? = null

    internal var intimacyAdapter: IntimacyFriendAdapter? = null
    /**
     * Set only by onEmptyViewVisibilityChange; doBlackMark uses it to show the empty state after
     * the last row is removed. The local emptyView in onViewCreated shadows this field.
     */
    internal var emptyView: View? = null
    private var isFromMyInfo: Boolean = false
    /**
     * Copied from setUserVisibleHint so that onViewCreated can start the first load if the hint
     * arrived before the view existed.
     */
    private var isVisibleToUser: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_intimacy_friend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with unregisterEventBus in onDestroyView; the two @Subscribe handlers receive events
        // only in between.
        registerEventBus()
        // The right-hand view of each row is given the same width as the item height.
        this.view!!.findViewById<HFRecyclerView>(R.id.recycle_intimacy).setRightViewWidth(ResourceUtils.getDimensionPixelSize(R.dimen.zhaixin_item_height))
        this.view!!.findViewById<HFRecyclerView>(R.id.recycle_intimacy).layoutManager = LinearLayoutManager(context)
        intimacyAdapter = IntimacyFriendAdapter(context)
        this.view!!.findViewById<HFRecyclerView>(R.id.recycle_intimacy).adapter = intimacyAdapter
        val emptyView = CommonEmptyView(context)
        emptyView.setEmptyIcon(R.mipmap.icon_firend_empty)
        // The controller receives the adapter, the refresh layout and the empty view. It calls
        // getObserver for each page it needs and passes every result to onLoadComplete.
        controller = object : PullToRefreshDataController<RespIntimacyList>(intimacyAdapter, this, this.view!!.findViewById<TwinklingRefreshLayout>(R.id.refresh_intimacy), true, true, emptyView) {
            override fun onEmptyViewVisibilityChange(emptyView: View?) {

                // The cast assumes the controller hands back the CommonEmptyView it was given; any
                // other type throws here.
                this@IntimacyFriendFragment.emptyView = emptyView as CommonEmptyView
                (this@IntimacyFriendFragment.emptyView as CommonEmptyView).setYzPigVisiable(true)
                (this@IntimacyFriendFragment.emptyView as CommonEmptyView).setEmptyTip(ResourceUtils.getString(R.string.no_intimacy_yet))
            }

            override fun getObserver(page: Int): ObservableWrapper<RespIntimacyList> {

                // The page number is passed through unchanged; the initData(false, 0) calls
                // elsewhere request page 0.
                return HttpUtils.getFollowList(page)
            }

            // On a network error only the loading indicator is hidden and the rows are left as
            // they were.
            override fun onLoadComplete(data: RespIntimacyList, isNetErr: Boolean, isInitData: Boolean) {
                this@IntimacyFriendFragment.hideLoading()

                if (!isNetErr) {
                    val followListDatas: List<RespIntimacyList.IntimacyFriendBean>? = data.followList
                    if (followListDatas != null && followListDatas.isNotEmpty()) {
                        // Any open right-hand view is closed, without scrolling, before the rows
                        // are updated.
                        this@IntimacyFriendFragment.view!!.findViewById<HFRecyclerView>(R.id.recycle_intimacy).hideRightWithoutScroll()
                        //查询数据库草稿
                        val uidArgs = ArrayList<String?>()
                        // Every uid is collected, null ones included, for a single database
                        // lookup.
                        followListDatas.forEach({ bean -> uidArgs.add(bean.uid) })

                        val scope: CoroutineScope = GlobalScope
                        // The database query runs off the main thread. GlobalScope ties this
                        // coroutine to no lifecycle, so it can still finish after the fragment is
                        // gone.
                        scope.launch(Dispatchers.IO, block = {
                            val recentChatByUidArgs = RecentManger.getRecentChatByUidArgs(uidArgs)
                            if (!recentChatByUidArgs.isNullOrEmpty()) {
                                // Row fields are changed and the adapter is notified on the main
                                // thread; nothing happens when no local chat matches.
                                withContext(Dispatchers.Main, block = {
                                    data.followList!!.forEach {
                                        // Rows are matched by uid == targetId and the first match
                                        // wins; with no match chat is null and the row keeps its
                                        // server values.
                                        val chat = recentChatByUidArgs.firstOrNull { recentChat -> it.uid == recentChat.targetId }
                                        val recentContent = chat?.draft
                                        // A null or blank local draft or content never overwrites
                                        // what the row already holds.
                                        if (!recentContent.isNullOrBlank()) {
                                            it.draft = recentContent
                                        }

                                        val content = chat?.content
                                        if (!content.isNullOrBlank()) {
                                            it.recentContent = content
                                        }
                                    }

                                    intimacyAdapter?.notifyDataSetChanged()
                                })
                            }
                        })
                    }
                }
            }

        }
        // Starts the first load here when the visibility hint arrived earlier and found controller
        // still null.
        if (isVisibleToUser) {
            controller?.initData()
        }
        intimacyAdapter?.setOnItemClickListener({ v, poi ->
            var bean: RespIntimacyList.IntimacyFriendBean? = null
            // The clicked row is read by its adapter position.
            if (intimacyAdapter != null && intimacyAdapter?.getmData() != null) {
                bean = intimacyAdapter!!.getmData()[poi]
            }
            val fragmentIntent = SingleChatFragment.getFragmentIntent(ChatInfo.build(bean?.uid.toString(), bean?.nickname, bean?.face, 0))
            fragmentIntent.setLaunchFlag(2)
            startFragment(fragmentIntent)
        })

        // Only the confirm button acts: it closes the BLACK_FRIEND dialog and then calls
        // doBlackMark; cancel just closes the dialog.
        intimacyAdapter?.setOnClickBlackCallBack({ poi: Int, item: RespIntimacyList.IntimacyFriendBean ->

            showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(view.context, true,
                    ResourceUtils.getString(R.string.black_mark) + " " + item.nickname,
                    ResourceUtils.getString(R.string.black_tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm),
                    View.OnClickListener {
                        cancelDialog(DialogID.BLACK_FRIEND);
                        doBlackMark(poi, item);
                    })
                    , DialogID.BLACK_FRIEND);

        })

        arguments?.let {
            isFromMyInfo = it.getBoolean(isFromMyInfoKey, false)
            if (isFromMyInfo) {
                // Opened from my info, the list loads at once, whatever the visibility hint says.
                controller?.initData()
            }
        }

        // Must run after isFromMyInfo is read from the arguments, because the margin depends on
        // it.
        setLayoutMarginBottom()

        TimerTaskHelper.scheduleLooper(10000L, this, { intimacyAdapter?.notifyDataSetChanged() })

    }

    private fun setLayoutMarginBottom() {

        // Outside the my-info screen, a 52dp bottom margin is added to the refresh layout.
        if (!isFromMyInfo) {
            (view!!.findViewById<TwinklingRefreshLayout>(R.id.refresh_intimacy).layoutParams as ConstraintLayout.LayoutParams).bottomMargin = DensityUtil.dip2px(context, 52f)
        }
    }

    companion object {
        const val isFromMyInfoKey = "isFromMyInfo"
    }

    /**
     * Blacklists the friend on the server. Only a successful response records the user locally,
     * closes the right-hand view, removes row poi and, if no rows remain, shows the empty view. A
     * failed request only shows a network-error toast, and a response whose httpRequestSuccess()
     * is false changes nothing.
     */
    internal fun doBlackMark(poi: Int, item: RespIntimacyList.IntimacyFriendBean) {
        HttpUtils.blackOperation(item.uid, true).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespAllToBlack>() {
            override fun onSuccess(bean: RespAllToBlack) {
                if (bean.httpRequestSuccess()) {
                    BlacklistManager.addBlackUser(bean.user)
                    this@IntimacyFriendFragment.view!!.findViewById<HFRecyclerView>(R.id.recycle_intimacy).hideRight()
                    intimacyAdapter?.blackUser(poi)

                    if (intimacyAdapter != null && intimacyAdapter!!.itemCount == 0 && emptyView != null) {
                        emptyView!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailed(e: Throwable) {
                super.onFailed(e)
                YzToastUtils.showNetWorkError()
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        LogUtils.i("IntimacyFriendFragment--->isVisibleToUser:" + isVisibleToUser + "--" + this.javaClass.simpleName + "--presenter==null" + (presenter == null))
        // Every time the fragment becomes visible, page 0 is reloaded; before onViewCreated only
        // the flag is recorded.
        if (isVisibleToUser) controller?.initData(false, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }

    @Subscribe
    fun onEvent(event: RecentEvent) {

        // Types 1 and 3 patch one row in place, type 4 reloads page 0, and any other type is
        // ignored.
        when (event.recentEventType) {
            1, 3 -> {
                val recentChat = event.recentChat
                if (recentChat != null && recentChat is RecentChat) {
                    // Only friends already in the list are updated; a chat with anyone else is
                    // ignored.
                    val intimacyBean = intimacyAdapter?.getmData()?.firstOrNull { it.uid == recentChat.targetId }
                    if (intimacyBean != null) {
                        intimacyBean.recentContent = recentChat.content
                        intimacyBean.lastChatTime = recentChat.time
                        // The list is re-sorted before notifying, so the friend with the newest
                        // message moves to its place by time.
                        oderData()
                        intimacyAdapter?.notifyDataSetChanged()
                    }
                }
            }
            4 -> controller?.initData(false, 0)
        }
    }

    @Subscribe
    fun onEvent(event: UpdateIntimacyRecordEvent) {
        controller?.initData(false, 0)
    }

    /**
     * Rows with lastChatTime > 0 come before rows without one, and within each group newer times
     * come first. Example: times 0, 50 and 200 sort to 200, 50, 0. Every row must have a non-null
     * lastChatTime, or the !! throws.
     */
    private fun oderData() {//对数据重新排序
        intimacyAdapter?.getmData()?.sortWith(Comparator({ o1, o2 ->

            val lastChatTime1 = o1.lastChatTime!!
            val lastChatTime2 = o2.lastChatTime!!

            if (lastChatTime1 <= 0 && lastChatTime2 > 0) {
                1
            } else if (lastChatTime2 <= 0 && lastChatTime1 > 0) {
                -1
            } else {
                lastChatTime2.compareTo(lastChatTime1)
            }
        }))
    }
}
