/*
 * Runs a dialog for choosing a user to mention. With no search text it shows the user's follow
 * list, loaded page by page through a pull-to-refresh controller. Typed text is searched by uid,
 * and the results appear in a ListView with a footer that reports progress. Each text change
 * schedules a 600 ms delayed search on handlerDelay, which calls goSearchFriend with currentPage
 * reset to 1. WebSearchAddFriendListCallBack merges each result page into friendList and advances
 * the page. initView has to run first, because it creates the footer, the adapter and handlerDelay
 * that the search path uses.
 */
package com.ixtevo.post.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.post.R
import com.ixtevo.post.adapter.AtIntimacyAdapter
import com.ixtevo.post.adapter.AtSearchAdapter
import com.ixtevo.post.databinding.DialogAtSearchBinding
import com.ixtevo.post.event.WriteAtEvent
import com.ixtevo.post.helper.HttpUtils
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.test.testdatabinding.SlideDownExitConstraintLayout
import com.ixtevo.utils.StringUtils
import com.ixtevo.utils.SystemTool
import com.ixtevo.widget.CustomDialog
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.dynamic.AtIntimacyList
import com.ixnetor.common.entity.dynamic.AtSearchListBean
import com.ixnetor.common.helper.PullToRefreshDataController
import com.ixnetor.common.helper.SearchEditText
import com.ixnetor.common.ui.adapter.TextWatcherAdapter
import com.ixnetor.common.ui.widget.CommonEmptyView
import com.ixnetor.common.ui.widget.HFRecyclerView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ClickUtil
import com.ixnetor.common.util.HandlerDelayUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus

/**
 * The dialog implements the list scroll and key listener interfaces itself and registers as them
 * in initView and initEvent.
 */
class AtSearchDialog(val baseview: BaseView, context: Context) :
        CustomDialog<DialogAtSearchBinding>( R.layout.dialog_at_search, context), PullToRefreshBase.OnLastItemVisibleListener, AbsListView.OnScrollListener, View.OnKeyListener {

    /**
     * Inner ListView of the pull-to-refresh widget, so the footer always sits after the search
     * rows.
     */
    private var listView: ListView? = null
    /**
     * Shows the searching, no-more and failed states; stays null until initView runs.
     */
    var footerView: YzFooterView? = null
    /**
     * Set to true when a search request starts and cleared in onSuccess and onComplete.
     */
    var getData: Boolean = false
    /**
     * One-based search page: reset to 1 on every delayed search and raised by one after a
     * non-empty page is merged, so the first results move it from 1 to 2.
     */
    var currentPage = 1

    /**
     * Trimmed search text, stored by the delayed runnable just before each search.
     */
    var keyword: String?=null

    /**
     * The same list instance is handed to AtSearchAdapter, so every change here has to be followed
     * by notifyDataSetChanged.
     */
    val friendList by lazy {
        ArrayList<AtSearchListBean.DataBean>()
    }

    private var adapter: AtSearchAdapter<AtSearchListBean.DataBean>? = null

    /**
     * Holds the follow list; the controller fills it, and showTips and the row click handler read
     * it.
     */
    val intimacyAdapter by lazy {
        AtIntimacyAdapter(context)

    }

    /**
     * Loads follow-list pages into intimacyAdapter and shows an empty view when there are none.
     */
    private var controller: PullToRefreshDataController<AtIntimacyList>? = null
    /**
     * Created in initView and passed to HandlerDelayUtil to schedule the delayed search.
     */
    var handlerDelay:android.os.Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    override fun initView() {
        super.initView()
        fitWidth()
        binding!!.setDialog(this)
        // DISABLED turns off pull gestures, but the last-item and scroll listeners are still
        // registered.
        findViewById<PullToRefreshListView>(R.id.at_search_result).mode = PullToRefreshBase.Mode.DISABLED
        findViewById<PullToRefreshListView>(R.id.at_search_result).setOnLastItemVisibleListener(this)
        findViewById<PullToRefreshListView>(R.id.at_search_result).setOnScrollListener(this)
        listView = findViewById<PullToRefreshListView>(R.id.at_search_result).refreshableView
        // The footer is added before the adapter is set, because older ListView versions do not
        // accept a footer added after the adapter.
        if (listView != null) {
            footerView = YzFooterView(context, R.color.post_at_search)
            footerView!!.setNoMoreText(ResourceUtils.getString(R.string.no_more_data))
            listView!!.addFooterView(footerView)
            adapter = AtSearchAdapter(baseview,friendList)
            findViewById<PullToRefreshListView>(R.id.at_search_result).adapter = adapter
        }
        initEvent()
        // Created after initEvent; the text watcher reads it only when the text changes, so the
        // order holds as long as no text arrives first.
        handlerDelay = android.os.Handler()

        findViewById<HFRecyclerView>(R.id.recycle_intimacy)!! .rightViewWidth=ResourceUtils.getDimensionPixelSize(R.dimen.at_search_height)
        findViewById<HFRecyclerView>(R.id.recycle_intimacy)!!.layoutManager= LinearLayoutManager(context)
        findViewById<HFRecyclerView>(R.id.recycle_intimacy)!!.adapter= intimacyAdapter

        controller = object : PullToRefreshDataController<AtIntimacyList>(intimacyAdapter, baseview, findViewById<TwinklingRefreshLayout>(R.id.refresh_intimacy), false, true, CommonEmptyView(context)) {
            // Supplies the follow-list request for the page number that the controller asks for.
            override fun getObserver(page: Int): ObservableWrapper<AtIntimacyList> {
                return HttpUtils.getFollowList(page)
            }

            // Does nothing on a network error or an empty follow list; otherwise it collapses the
            // recycler's right-side view without scrolling.
            override fun onLoadComplete(intimacyList: AtIntimacyList, netError: Boolean, isInitData: Boolean) {
               if (!netError) {
                   if (intimacyList.followList.isNullOrEmpty()) {
                       return
                   }

                   findViewById<HFRecyclerView>(R.id.recycle_intimacy)!!.hideRightWithoutScroll()

                   val intimacyIdMaps = ArrayList<String>()
                   intimacyList.followList!!.forEach {
                       intimacyIdMaps.add(it.uid)
                   }

                }
            }

            // The cast assumes the view is the CommonEmptyView passed to the controller's
            // constructor.
            override fun onEmptyViewVisibilityChange(emptyView: View?) {
                (emptyView as CommonEmptyView) .setBackcolor(ResourceUtils.getColor(R.color.post_at_search))
                emptyView.setEmptyIcon(R.mipmap.square_holder2_640)
                emptyView.setEmptyTip(ResourceUtils.getString(R.string.at_no_intimacy))
            }

        }

        // Starts loading the first follow-list page as soon as the dialog is built.
        controller?.initData()

        intimacyAdapter.setOnItemClickListener(object:BaseRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // uid is a string converted with toInt, so a non-numeric or out-of-range uid
                // throws NumberFormatException here.
                var bean = intimacyAdapter.getmData().get(position)
                EventBus.get().post(WriteAtEvent(bean.nickname, bean.uid.toInt()))
            }

        })

        // Sliding the root layout down closes the dialog.
        findViewById<SlideDownExitConstraintLayout>(R.id.at_root_layout).slideDownCallback = {
            dismiss()
        }

    }

    fun initEvent() {
        findViewById<SearchEditText>(R.id.at_search_text).setOnKeyListener(this)
        findViewById<SearchEditText>(R.id.at_search_text).addTextChangedListener(object : TextWatcherAdapter(){
            override fun afterTextChanged(s: Editable) {
                // The search runs 600 ms after the change, on handlerDelay.
                HandlerDelayUtil.setDelayRunnable(handlerDelay, Runnable{
                    // Removes leading and trailing characters at or below space, so "  tom\n"
                    // becomes "tom".
                    val keyWord = findViewById<SearchEditText>(R.id.at_search_text).text.toString().trim { it <= ' ' }

                    this@AtSearchDialog.keyword = keyWord
                    currentPage = 1
                    // The non-null assertion holds because keyword was assigned on the line above.
                    goSearchFriend(keyword!!)

                }, 600)
            }
        })


        findViewById<YzTextView>(R.id.at_search_cancel).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()

            }
        })

    }

    fun goSearchFriend(keyword:String) {

        binding!!.yztvAddFriendHint.setText(ResourceUtils.getString(R.string.at_search_no_data))
        // A lone "%" clears the old results and shows the hint, but since it is not empty, a
        // search request for it is still sent below.
        if ("%" == keyword) {
            friendList.clear()
            adapter?.notifyDataSetChanged()
            binding!!.llSearchFriendHint.setVisibility(View.VISIBLE)
        }
        // getData is cleared just before the check, so the branch depends only on whether keyword
        // is empty.
        getData = false
        if (!StringUtils.isEmpty(keyword) && !getData) {
            getData = true
            setGettingDataText(context.getString(R.string.be_being_search) + " \"" + keyword + "\"")

            // Asks for the given page of matches in the current city code; the callback keeps its
            // own copy of this keyword.
            HttpUtils.requestSearchUid(keyword, AccountInfoUtils.getCurrentCityCode(), currentPage)
                    .subscribeUiHttpRequest(  WebSearchAddFriendListCallBack(keyword))

        } else {
            // An empty keyword drops the old results and goes back to the follow list or the hint.
            if (friendList!!.isNotEmpty())
                friendList.clear()
            adapter?.notifyDataSetChanged()
            showTips()
        }
    }

    /**
     * Chooses between the follow list and the no-data hint by the follow list's size: with 0 items
     * the refresh layout is hidden and the hint shown, with 3 items the reverse.
     */
    fun showTips() {

        if (binding!!.llSearchFriendHint.getVisibility() != View.VISIBLE) {
            binding!!.llSearchFriendHint.setVisibility(View.VISIBLE)
        }

        binding!!.yztvAddFriendHint.setText(ResourceUtils.getString(R.string.at_search_no_data))

        goneFooterView()
        binding!!.llSearchFriendHint.setVisibility(View.VISIBLE)
       if (intimacyAdapter.getmData().size > 0 ) {
           findViewById<TwinklingRefreshLayout>(R.id.refresh_intimacy).setVisibility(View.VISIBLE)
           findViewById<LinearLayout>(R.id.ll_search_friend_hint).setVisibility(View.GONE)
       } else {
           findViewById<TwinklingRefreshLayout>(R.id.refresh_intimacy).setVisibility(View.GONE)
           findViewById<LinearLayout>(R.id.ll_search_friend_hint).setVisibility(View.VISIBLE)
       }
    }


    /**
     * Hides both the hint and the follow list so only the footer's searching text is visible.
     */
    fun setGettingDataText(searchContent: String) {
        binding!!.llSearchFriendHint.visibility = View.GONE
        findViewById<TwinklingRefreshLayout>(R.id.refresh_intimacy).visibility = View.GONE
        visibleFooterView()
        footerView?.setGettingDataText(searchContent)
        footerView?.showGettingData()
    }

    fun visibleFooterView() {

        if (footerView!=null && footerView!!.view.visibility!= View.VISIBLE)
        footerView!!.view.setVisibility(View.VISIBLE)
    }

    fun goneFooterView(){
        // INVISIBLE, not GONE, so the footer keeps its space in the list.
        if (footerView!=null )  footerView!!.view.setVisibility(View.INVISIBLE)
    }

    fun showNoMore() {
        if (footerView != null) {
            visibleFooterView()
            footerView!!.showNoMore()
        }
    }

    /**
     * Appends the page and then removes duplicates through a LinkedHashSet that keeps first-seen
     * order, going by DataBean equality: [A,B] plus [B,C] gives [A,B,C].
     */
    fun setRequestData(result: AtSearchListBean) {
        val friendSetList = LinkedHashSet<AtSearchListBean.DataBean>()
        friendList.addAll(result.getData())
        friendSetList.addAll(friendList)
        friendList.clear()
        friendList.addAll(friendSetList)
        adapter?.notifyDataSetChanged()
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
    }

    override fun onLastItemVisible() {

    }

    /**
     * Always returns false, so key events are never consumed and still reach the search box.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (ClickUtil.isFastDoubleClick()) {
        }

        return false
    }

    /**
     * Handles one search request and keeps the keyword it was made with.
     */
    private inner class WebSearchAddFriendListCallBack(private val keyword: String) : HttpRxCallbackSubscriber<AtSearchListBean>() {

        // Page this request was made for, read when the callback is created.
        private val page = currentPage

        override fun onSuccess(result: AtSearchListBean?) {
            // A reply for a keyword other than the current one is ignored.
            if (keyword != this@AtSearchDialog.keyword) return
            AtSearchListBean.setKeyword(keyword)
            goneFooterView()
            if (result != null) {
                if (result.httpRequestHasData()) {
                    getData = false
                    // A first page replaces the earlier results instead of adding to them.
                    if (page == 1) {
                        friendList!!.clear()
                    }
                    // An empty page leaves currentPage as it is; after page 1 it shows "no more",
                    // and on page 1 itself it shows the hint and puts focus back in the search
                    // box.
                    if (result.data == null || result.data.isEmpty()) {
                        if (currentPage != 1) {
                            showNoMore()
                        }
                        if (currentPage == 1) {

                            binding!!.llSearchFriendHint.setVisibility(View.VISIBLE)
                            findViewById<SearchEditText>(R.id.at_search_text).requestFocus()

                        }
                        adapter?.notifyDataSetChanged()
                        return
                    }
                    // Only a non-empty page is merged and moves currentPage on.
                    setRequestData(result)
                    currentPage = page + 1
                } else
                    result.toastDetail(context)
            }
        }

        override fun onFailed(throwable: Throwable?) {
            super.onFailed(throwable)
            // The toast depends on connectivity: net_error when the network is down, connect_error
            // otherwise. The footer then shows its failed state.
            if (!SystemTool.isNetAvailable(BaseApplication.getAppContext())) {
                ToastUtils.show(R.string.net_error)
            } else {
                ToastUtils.show(R.string.connect_error)
            }
            if (footerView != null) {
                visibleFooterView()
                footerView!!.showGetDataFail()
            }
        }

        /**
         * Clears the in-flight flag at the end of the request.
         */
        override fun onComplete() {
            super.onComplete()
            getData = false
        }
    }


}
