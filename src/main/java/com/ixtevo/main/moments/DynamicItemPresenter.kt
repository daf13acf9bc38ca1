/*
 * Drives a paged dynamic list through a PullToRefreshDataController that it creates in
 * initRefreshController, which must run before refreshData or checkShowEmptyView. Each load ends
 * in onLoadComplete, which adds placeholder rows, colours items and merges the stored message
 * count into the adapter's list. fromSource decides the branch: 2, 3 and 4 count as zone lists,
 * and any other value counts as the home list. The fields nextColorPoi, showPage and isFirstEnter
 * carry state across loads and are read by the controller callbacks.
 */
package com.ixtevo.main.moments

import android.graphics.Color
import android.view.View
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.main.RespDynamicBean
import com.ixtevo.main.R
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.ScreenUtils
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.dynamic.RespDynamicList
import com.ixnetor.common.helper.PullToRefreshDataController
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.ui.widget.CommonEmptyView
import com.ixnetor.common.util.ResourceUtils

class DynamicItemPresenter : DynamicItemListContract.Presenter() {

    /**
     * Index 0, 1 or 2 of the next background colour. It carries over between pages and goes back
     * to 0 whenever page 1 loads.
     */
    var nextColorPoi = 0
    var userId: String? = ""
    var fromSource = 1
    private var controller: PullToRefreshDataController<RespDynamicList>? = null
    /**
     * Last page that loaded successfully; onLoadComplete reads it to decide whether to scroll to
     * the top.
     */
    var showPage = 1
    /**
     * Stays true until the first delayed merge has run. While true, refreshData shows the loading
     * view and onLoadComplete defers its merge.
     */
    var isFirstEnter = true;

    fun initRefreshController(baseView: BaseView, refreshDynamic: TwinklingRefreshLayout?, dynamicAdapter: DynamicItemAdapter?) {
        controller = object : PullToRefreshDataController<RespDynamicList>(dynamicAdapter, baseView, refreshDynamic, true, true, CommonEmptyView(context)) {
            override fun getObserver(page: Int): ObservableWrapper<RespDynamicList> {
                // A null userId is sent as an empty string.
                return model.getDynamicList(userId ?: "", fromSource, page)
            }

            override fun onLoadDataSuccess(page: Int, respDynamicList: RespDynamicList?, initData: Boolean) {
                showPage = page
                if (page == 1)
                    nextColorPoi = 0
            }

            override fun onLoadComplete(t: RespDynamicList?, netError: Boolean, isInitData: Boolean) {
                //初始化完成...
                view?.hideFireflyLoading()
                val fromZone = isFromZone()

                //不是来自首页-关注, 不用添加
                if (fromZone) {
                    // On a zone list, a page shorter than pageSize counts as the last page. A
                    // trailing empty item is then appended, but only if the scroll content is at
                    // least one screen high.
                    if (t?.dataList?.size ?: 0 < t?.pageSize!!) {
                        val scrollListHeight = view.scrollContentHeight
                        val screenHeight = ScreenUtils.getScreenHeight1(context)
                        if (scrollListHeight >= screenHeight) {
                            val bean = RespDynamicBean().apply { emptyItem = true }
                            dynamicAdapter?.getmData()?.add(bean)
                        }
                    }
                }

                // Home lists need a placeholder at position 0. It is inserted when the list is
                // empty or when its first element is a RespDynamicBean that is not an empty item.
                if (!fromZone) {
                    // If the first element is not a RespDynamicBean, the cast gives null, neither
                    // test holds, and nothing is inserted.
                    if ((dynamicAdapter?.getmData()?.getOrNull(0).let { it as? RespDynamicBean }?.emptyItem == false)
                            || (dynamicAdapter?.getmData()?.getOrNull(0) == null)) { //没有
                        //添加一个空item...用来悬浮显示消息
                        val bean = RespDynamicBean().apply { emptyItem = true }
                        dynamicAdapter?.getmData()?.add(0, bean)
                    }
                }
                //设置和获取背景颜色
                if (!netError && t?.dataList?.isNotEmpty() == true) {
                    val dataList = t?.dataList
                    dataList?.forEach { item ->
                        if (item.type == 1) {
                            when (nextColorPoi) {
                                0 -> {
                                    item.dynamicBgColor = Color.parseColor("#F0EA6499")
                                    nextColorPoi = 1
                                }
                                1 -> {
                                    item.dynamicBgColor = Color.parseColor("#F0A16FD3")
                                    nextColorPoi = 2
                                }
                                else -> {
                                    item.dynamicBgColor = Color.parseColor("#F0C5A29F")
                                    nextColorPoi = 0
                                }
                            }
                        }
                    }
                }
                dynamicAdapter?.apply {
                    // An empty list gets no full refresh here.
                    if (getmData()?.isNotEmpty() == true)
                        notifyDataSetChanged()
                }
                // The first completion runs the message merge and empty-view check 800 ms later,
                // then clears isFirstEnter. Later completions run them at once.
                if (isFirstEnter) {
                    BaseApplication.commonHandler.postDelayed(object : Runnable {
                        override fun run() {
                            addCacheNewMessage(dynamicAdapter)
                            checkDynamicItemShowEmptyView()
                            dynamicAdapter?.notifyDataSetChanged()
                            if (isFirstEnter)
                                isFirstEnter = false
                        }
                    }, 800)
                } else {
                    addCacheNewMessage(dynamicAdapter)
                    checkDynamicItemShowEmptyView()
                }
                // Only zone lists jump to the top, and only after page 1 loads.
                if (showPage == 1 && isFromZone()) {
                    view.scrollToTop()
                }

            }

            // The empty view hides when the list has a real post, meaning a RespDynamicBean that
            // is not an empty item and has messageNum <= 0. Placeholders and message-count rows
            // alone leave it visible.
            override fun onEmptyViewVisibilityChange(emptyViewg: View) {
                getEmptyView()?.visibility = if (dynamicAdapter?.getmData()?.find {
                            when (it) {
                                is RespDynamicBean -> {
                                    !it.emptyItem && it.messageNum <= 0
                                }
                                else -> {
                                    false
                                }
                            }
                        } != null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                getEmptyView().let { (it as CommonEmptyView).apply {
                    setEmptyIcon(R.mipmap.icon_zone_no_moment_bg)
                    setEmptyTip(ResourceUtils.getString(R.string.no_moment_data))
                    setYzPigVisiable(true)
                    // A full screen high by default, but a quarter of the screen in zone lists,
                    // whose tip depends on fromSource: 2 and 3 have their own texts, and 4 falls
                    // to the like hint.
                    layoutParams.height = ScreenUtils.getScreenHeight1(context)
                    if (isFromZone()) {
                        layoutParams.height = ScreenUtils.getScreenHeight1(context) / 4
                        when (fromSource) {
                            2 -> {
                                setEmptyTip(ResourceUtils.getString(R.string.no_share_data_hint))
                            }
                            3 -> {
                                setEmptyTip(ResourceUtils.getString(R.string.no_photo_data_hint))
                            }
                            else -> {
                                setEmptyTip(ResourceUtils.getString(R.string.no_like_data_hint))
                            }
                        }
                    }
                }}
            }

            // Shows the loading view while the next page is fetched.
            override fun onLoadNextPage() {
                view.showFireflyLoading()
            }
        }
    }

    /**
     * Shows the stored "dynamic_message_NUM" count as a row in the list, but only when the list
     * belongs to the current account and the count is positive.
     */
    fun addCacheNewMessage(dynamicAdapter: DynamicItemAdapter?) {
        if (!userId.equals(AccountInfoUtils.getCurrentUid())) {
            return
        }

        val count = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getInt("dynamic_message_NUM", 0)
        if (count <= 0) {
            return
        }
        if (dynamicAdapter != null) {
            val data = dynamicAdapter!!.getmData()
            if (data == null) {
                return
            }
            // The count row sits right after a leading empty item. For example, data [empty, post]
            // gives startPoi 1, and [post] gives 0.
            val startPoi = if ((data?.getOrNull(0) as? RespDynamicBean)?.emptyItem == true) 1 else 0
            // An existing row with a non-null, non-zero messageNum is updated in place. Any other
            // case inserts a new row, and an existing negative messageNum leads to no change.
            if (data.isNotEmpty() && ((data?.getOrNull(startPoi) as? RespDynamicBean)?.messageNum != 0 && (data?.getOrNull(startPoi) as? RespDynamicBean)?.messageNum != null)) {
                if ((data?.getOrNull(startPoi) as? RespDynamicBean)?.messageNum ?: 0 > 0) {
                    (data[startPoi] as? RespDynamicBean)?.messageNum = count
                    (data[startPoi] as? RespDynamicBean)?.isFirstEnter = false
                    dynamicAdapter!!.notifyItemChanged(startPoi)
                }
            } else {
                data.add(startPoi, RespDynamicBean().apply {
                    messageNum = count
                    // The new row copies the presenter's first-entry flag; only true is ever
                    // written.
                    if (this@DynamicItemPresenter.isFirstEnter) isFirstEnter = true
                })
                dynamicAdapter!!.notifyItemInserted(startPoi)
            }
        }
    }

    /**
     * Reloads from the start through the controller and does nothing before initRefreshController
     * has run.
     */
    fun refreshData() {
        if (isFirstEnter) {
            view?.showFireflyLoading()
        }
        controller?.initData(false, 0)
    }

    fun checkShowEmptyView() {
        controller?.checkShowEmptyView()
    }

    /**
     * Source codes 2, 3 and 4 are the zone lists.
     */
    fun isFromZone(): Boolean {
        return fromSource == 2 || fromSource == 3 || fromSource == 4
    }

}
