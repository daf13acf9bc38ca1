/*
 * Shows a grid of moments in a RecyclerView and passes loading, refresh and empty-state handling
 * to the presenter, which it sets up in onViewCreated from the fragment arguments. When the list
 * is shown inside the moments square (from 0 or 1), scrolling hides or shows the parent's title
 * bar through HomePageTitleBarNavigationBarHelper, using up and down distances that the scroll
 * callbacks count up. Event-bus subscriptions change the adapter's data list in place for pushed
 * messages, hidden message bars, deletions and likes. getScrollHeight estimates the content height
 * for the enclosing scrollable layout when the list belongs to a zone.
 */
package com.ixtevo.main.moments

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.eventbus.OnMomentMessageEvent
import com.ixtevo.entity.eventbus.OnMomentMessageHideEvent
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.main.RespDynamicBean
import com.ixtevo.ext.toDp
import com.ixtevo.main.R
import com.ixtevo.main.helper.HomePageTitleBarNavigationBarHelper
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.ui.widget.SampleItemSpaceDecoration
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableHelper
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.community.lib_event_bus.EventBus
import kotlinx.android.synthetic.main.fragment_dynamic_item_list.*

class DynamicItemListFragment :YzBaseFragment<ViewDataBinding, DynamicItemModel, DynamicItemPresenter>(),DynamicItemListContract.View, ScrollableHelper.ScrollableContainer{
    override fun getLayoutId(): Int = R.layout.fragment_dynamic_item_list
    // Grid span count; when arguments exist it is replaced by dynamicColumn, which falls back to 1
    // if that key is missing.
    private var column = 2
    private var dynamicAdapter: DynamicItemAdapter? = null

     // Source code read from arguments; 0 and 1 turn on the title-bar hiding, and 4 changes how
     // like events are handled.
     var from = 0
    //是否对用户可见
    private var isVisibleToUser = false;
    private var topBarView :View?=null
    private var mHideShowHelper: HomePageTitleBarNavigationBarHelper? = null
    // Running total of every dy; it only ever increases and is not read anywhere else.
    private var mScrollDis = 0
    private var mTopTitleBarHeight = 0
    // Upward and downward scroll totals; each resets the other, so only an unbroken run in one
    // direction can hide or show the bars.
    private var mScrollUpDis = 0
    private var mScrollDownDis = 0
    //被控制的标题栏layout集合 如 顶部标题栏，底部导航栏
    var titles = ArrayList<View>()
    private var bottomTitles = ArrayList<View>()

    //个人用户Id （查看自己时可为空）
    var userId = AccountInfoUtils.getCurrentUid()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.get().register(this)

        arguments?.let {
            column = it.getInt(dynamicColumn,1)
            from = it.getInt(dynamicFrom,0)
            // Reading this key wipes the current uid whenever arguments exist without "user_id".
            userId = it.getString("user_id","")

        }
        LogUtils.i("DynamicItemListFragment--->from="+from)

        // The span size lookup is attached after the adapter is created, so the adapter decides
        // how many columns each position takes.
        val layoutManager = GridLayoutManager(context,column)
        recycle_dynamic.addItemDecoration(SampleItemSpaceDecoration(3.toDp()))
        recycle_dynamic.layoutManager = layoutManager
        dynamicAdapter = DynamicItemAdapter(this,requireContext())
        dynamicAdapter?.column = column
        recycle_dynamic.adapter =  dynamicAdapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = dynamicAdapter!!.getSpanSize(position, layoutManager)
        }
        // The source and user id have to reach the presenter before initRefreshController and
        // refreshData, which rely on them.
        presenter.fromSource = from
        presenter.userId = userId
        presenter.initRefreshController(this,refresh_dynamic,dynamicAdapter)

        if(isFromDynamicSquare()) {//动态广场隐藏
            // The bar is looked up in the parent fragment's view, so the parent has to contain
            // constrain_dynamic_square when from is 0 or 1.
            topBarView = parentFragment?.view?.findViewById(R.id.constrain_dynamic_square)
            val title = topBarView!!
            // The tag is set to true only once, and only if it is still null, before the bar goes
            // to the helper.
            if (title.tag == null) {
                title.tag = true
            }
            // The contains check keeps the bar from being added twice if the view is created again
            // on the same instance.
            if(!titles.contains(title)) {
                titles.add(title);
            }
            mHideShowHelper = HomePageTitleBarNavigationBarHelper()
            recycle_dynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    mScrollDis += dy
                    // Positive dy means the content moves up and counts toward hiding; zero or
                    // negative dy counts toward showing.
                    if (dy > 0) {
                        scrollUp(dy)
                    } else {
                        scrollDown(dy)
                    }
                }
            })
        }
        // Covers the case where the fragment was already visible before its view and presenter
        // were ready.
        if(isVisibleToUser){
            presenter.refreshData()
        }

    }
    private fun isFromDynamicSquare() = from == 0||from == 1

    // Hides the bars only once the upward total passes the bar's current height; for example, with
    // a 150 px bar, scrolls of 80 and 80 hide it on the second call (160 > 150).
    fun scrollUp(dy: Int) {
        mTopTitleBarHeight = topBarView?.height ?: 0
        mScrollUpDis += dy
        mScrollDownDis = 0
        if (mScrollUpDis > mTopTitleBarHeight) {
            mHideShowHelper?.hide(mTopTitleBarHeight.toFloat(), 0f,titles,bottomTitles)
        }
    }

    // dy is negative here, so the absolute total is compared; the bars come back after more than
    // 20 px of continuous downward scroll.
    fun scrollDown(dy: Int) {
        mTopTitleBarHeight = topBarView?.height?:0
        mScrollUpDis = 0
        mScrollDownDis += dy
        if (Math.abs(mScrollDownDis) > 20) {
            mHideShowHelper?.show(titles,bottomTitles)
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        LogUtils.i("DynamicItemListFragment--->isVisibleToUser:${from}"+isVisibleToUser+"--"+this.javaClass.simpleName+"--presenter==null"+(presenter==null))
        // Each time the page becomes visible it refreshes and brings the bars back, so a page
        // hidden while its bars were away does not stay without them.
        if(isVisibleToUser){
            if(presenter!=null){
                presenter.refreshData()
            }
            mHideShowHelper?.show(titles,bottomTitles)
        }
    }

    override fun scrollToTop() {
        recycle_dynamic.smoothScrollToPosition(0)
    }

    override fun checkShowEmptyView() {
        presenter.checkShowEmptyView()
    }

    override fun showFireflyLoading() {
        // Null check because the synthetic view is missing before the view is created and after it
        // is destroyed.
        if(iv_dynamic_loading!=null) {
            iv_dynamic_loading?.visibility = View.VISIBLE
            (iv_dynamic_loading?.drawable as AnimationDrawable).start()
        }
    }

    override fun hideFireflyLoading() {
        if(iv_dynamic_loading!=null) {
            if (iv_dynamic_loading.visibility == View.VISIBLE) {
                (iv_dynamic_loading.drawable as AnimationDrawable).stop()
                iv_dynamic_loading.visibility = View.GONE
            }
        }
    }


    override fun onDestroyInMyTask() {
        super.onDestroyInMyTask()
        // Unregistering here and again in onDestroy ends the subscription whichever of the two
        // runs first.
        EventBus.get().unregister(this)
    }

    override fun getScrollableView(): View  = recycle_dynamic

    // Only zone lists report a height; each grid row is taken as half the screen width tall, which
    // assumes two columns of square cells.
    override fun getScrollHeight(): Int {
        if(presenter!=null && presenter.isFromZone()){
            //空间动态高度计算
            val data = dynamicAdapter?.getmData()
            var itemCount = data?.size?:0
            var h = 0
            var line = 0
            when{
                itemCount<=1->{ //如果数据是0或者1 直接返回滚动的高度为一个item的高度
                    return ScreenUtils.getScreenWidth(context)/2
                }
                itemCount>1->{
                    // Rows are rounded up; for example, 5 items give 5/2 + 1 = 3 rows, and on a
                    // 1080 px screen that is 3 * 1080 / 2 = 1620 px.
                    line = itemCount/2+(itemCount%2)
                }
            }
            dynamicAdapter?.let {
                when{
                    // The message hint bar is taken out of the item count and counted as 60 dp of
                    // height instead.
                    it.isContainsMessageHint()->{
                        //说明有新消息显示
                        itemCount--
                        line = itemCount/2+(itemCount%2)
                        h += DensityUtil.dip2px(60f)
                    }
                }
            }
            dynamicAdapter?.let {
                when{
                    // An empty placeholder replaces one more item with 70 dp, building on the
                    // count already reduced for a message hint, if there was one.
                    it.isContainsEmptyHolder()->{
                        //说明有空item
                        line = (itemCount-1)/2+((itemCount-1)%2)
                        h += DensityUtil.dip2px(70f)
                    }
                }
            }
            // Multiplication runs before division, so line * width is divided by 2 in one step.
            return h+line*ScreenUtils.getScreenWidth(context)/2

        }else{
            return 0
        }
    }
    override fun getScrollContentHeight(): Int = getScrollHeight()


    companion object{
        // Argument keys that onViewCreated reads.
        const val dynamicFrom = "dynamic_from"
        const val dynamicColumn = "dynamic_column"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)
    }
    /**
     * 监听到推送的新动态
     */
    @Subscribe
    fun onEvent(event: OnMomentMessageEvent?){
        if(event != null){
            // Checked before the presenter adds the new item, so a list that was at the top is
            // brought back to position 0 after 200 ms.
            var isOnTop = (recycle_dynamic.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()==0
            presenter.addCacheNewMessage(dynamicAdapter)
            recycle_dynamic.postDelayed({
                if(isOnTop) recycle_dynamic.scrollToPosition(0)
            },200)
        }

    }

    /**
     * 删除新消息的提示条
     */
    @Subscribe
    fun onEvent(event: OnMomentMessageHideEvent?){
        if(event != null){
            // Removes only the first bean whose messageNum is positive, and notifies its old
            // index.
            val itemRespDynamicBean = dynamicAdapter?.getmData()?.find {
                (it as? RespDynamicBean)?.messageNum?:0 > 0
            }
            if(itemRespDynamicBean != null){
                dynamicAdapter?.let {
                    val indexOf = it.getmData().indexOf(itemRespDynamicBean)
                    it.getmData().remove(itemRespDynamicBean)
                    it.notifyItemRemoved(indexOf)
                }
            }

            // If no real moment (not empty, messageNum 0) is left, the list is cleared so the
            // presenter can show its empty view.
            val realMoment = dynamicAdapter?.getmData()?.find {
                (it as? RespDynamicBean)?.let {
                    !it.emptyItem && it.messageNum == 0
                } ?: false
            }
            if(realMoment == null){
                dynamicAdapter?.getmData()?.clear()
                presenter.checkShowEmptyView()
            }

        }
    }

    /**
     * 动态状态发生变化
     */
    @Subscribe
    fun onEvent(event: OnMomentStateChangeEvent?){
        if(event != null){
            when(event.operateType) {
                //删除
                2 -> {
                    // The adapter's own list is iterated; the loop breaks right after removing, so
                    // indices never shift during iteration.
                    val size = dynamicAdapter?.getmData() ?: mutableListOf<Any>()
                    for (index in size.indices) {
                        if (event.momentId == (size[index] as RespDynamicBean).topicId) {
                            dynamicAdapter?.getmData()?.removeAt(index)
                            dynamicAdapter?.notifyItemRemoved(index)
                            dynamicAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                    dynamicAdapter?.let {
                        // A lone remaining empty placeholder is dropped so the size check below
                        // can bring up the empty view.
                        if (it.getmData()?.size == 1 && it.isContainsEmptyHolder()) {
                            it.getmData()?.removeAt(0)
                        }
                    }
                    if(size.size == 0){
                        presenter.checkShowEmptyView()
                    }

                }
                //点赞
                3->{
                    likeMomentEvent(event)
                }
                1->{
                    presenter.refreshData()
                }
            }
        }
    }

    // A match always counts as handled; only when from is 4 and selfUp is 0 is the moment also
    // removed from the list.
    private fun likeMomentEvent(event: OnMomentStateChangeEvent) {
        val size = dynamicAdapter?.getmData() ?: mutableListOf<Any>()
        var refreshOnLike = false
        for (index in size.indices) {
            if (event.momentId == (size[index] as RespDynamicBean).topicId) {
                refreshOnLike = true
                if(event.selfUp == 0 && from == 4) {
                    dynamicAdapter?.getmData()?.removeAt(index)
                    dynamicAdapter?.notifyItemRemoved(index)
                    dynamicAdapter?.notifyDataSetChanged()
                }
                break
            }
        }
        dynamicAdapter?.let {
            if (it.getmData()?.size == 1 && it.isContainsEmptyHolder()) {
                it.getmData()?.removeAt(0)
            }
        }
        if(dynamicAdapter?.getmData()?.size == 0){
            presenter.checkShowEmptyView()
        }
        // When from is 4 and the moment is not in the list, the data is reloaded so the newly
        // liked moment can appear.
        if(!refreshOnLike && from == 4){
            presenter.refreshData()
        }

    }

    // Scrolls back to the top when an UpTopEvent is posted.
    @Subscribe
    fun onEvent(event:UpTopEvent?){
        LogUtils.i("UpTopEvent--->coming")
        recycle_dynamic.smoothScrollToPosition(0)
    }
}
