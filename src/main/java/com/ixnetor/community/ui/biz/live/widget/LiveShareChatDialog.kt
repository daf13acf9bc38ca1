/*
 * Shows a dialog that slides up from the bottom and lists users loaded page by page from the
 * network. The user can tick some or all of them, then hand the chosen list to a callback.
 * initView attaches the lazily built adapter to the RecyclerView and wraps it in a
 * PullToRefreshDataController whose pages come from HttpUtils.getLiveIntimacyShareList. It then
 * starts the first load. The adapter's mChoosed list holds the selection state: select-all and
 * addSearchUser change it, and the send button passes it to sendShareMsgCallback.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.image.YzImageView
import com.ixtevo.lib.ui.dialog.CustomDialog
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.PullToRefreshDataController
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.ui.widget.CommonEmptyView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.LiveShareUserList
import com.ixnetor.community.entity.net.UserList
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.live.adapter.LiveShareListAdapter
import com.ixtevo.constants.IntentConstants
import com.ixtevo.constants.RoomConstants

/**
 * description：直播间分享聊天对话框
 */
class LiveShareChatDialog(context: Context, val baseView: BaseView) : CustomDialog<ViewDataBinding>(R.layout.dialog_live_share_chat, context, R.style.dialog_animation_from_bottom) {
    /**
     * Called with the adapter's mChoosed when send is tapped. While it is null, tapping send does
     * nothing.
     */
    var sendShareMsgCallback: ((ArrayList<UserList>) -> Unit)? = null
    /**
     * The adapter is built on first access, so whichever of initView or addSearchUser runs first
     * creates it.
     */
    private val shareUserAdapter by lazy {
        LiveShareListAdapter(context)
    }


    /**
     * Stays null until initView runs. After that it drives paging for shareUserAdapter.
     */
    private var controller: PullToRefreshDataController<LiveShareUserList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.share_list).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.share_list).adapter = shareUserAdapter
        // The controller gets the same adapter instance that the RecyclerView shows, so each
        // loaded page appears in the list.
        controller = object : PullToRefreshDataController<LiveShareUserList>(shareUserAdapter, baseView, findViewById(R.id.share_twink), false, true, CommonEmptyView(context)) {

            override fun getObserver(page: Int): ObservableWrapper<LiveShareUserList> {
                return HttpUtils.getLiveIntimacyShareList(page)
            }

            override fun onLoadDataSuccess(page: Int, t: LiveShareUserList?, initData: Boolean) {
                super.onLoadDataSuccess(page, t, initData)
                LogUtils.debug("判断先后顺序44444")
            }

            override fun onLoadNextPage() {
                super.onLoadNextPage()
                LogUtils.debug("判断先后顺序333333")
            }

            override fun onLoadComplete(liveShareList: LiveShareUserList?, netError: Boolean?, isInitData: Boolean) {
                super.onLoadComplete(liveShareList, netError, isInitData)
                LogUtils.debug("判断先后顺序1111")
            }
        }
        // Requests the first page. This has to come after the controller is assigned, otherwise
        // the safe call skips the load and the list stays empty.
        controller?.initData()
        LogUtils.debug("判断先后顺序2222")
        findViewById<FireflyButton>(R.id.share_send_btm).setOnClickListener {
            sendShareMsgCallback?.invoke(shareUserAdapter.mChoosed)
        }
        findViewById<YzTextView>(R.id.share_all_select).setOnClickListener {
            // Reads the toggle's current state before flipping it. When the toggle is unselected,
            // the call is selectAll(true) and the view then becomes selected; the next tap calls
            // selectAll(false).
            shareUserAdapter.selectAll(!findViewById<YzTextView>(R.id.share_all_select).isSelected)
            findViewById<YzTextView>(R.id.share_all_select).isSelected = !findViewById<YzTextView>(R.id.share_all_select).isSelected

        }
        findViewById<YzImageView>(R.id.share_search).setOnClickListener {
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)!!.appIntent(baseView, IntentConstants.INTENT_TYPE_SEARCH_LIVE_SHARE, RoomConstants.LIVE_SHARE_SEARCH_REQUEST)
        }
    }

    /**
     * Puts a user found by search into both the visible list and the chosen set, marked as
     * selected, so the next send includes them. Nothing checks for duplicates, so adding the same
     * user twice adds them twice.
     */
    fun addSearchUser(userList: UserList) {
        userList.isSelected = true
        shareUserAdapter.addData(userList)
        shareUserAdapter.mChoosed.add(userList)
        // Redraws the whole list, because both the data and the selection marks changed.
        shareUserAdapter.notifyDataSetChanged()
    }
}
