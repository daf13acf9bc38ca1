/*
 * Pages through recent dynamic messages for the view. Both methods fetch one page from the app
 * provider on an IO coroutine, then pass the result to the view on the main thread. refreshData
 * goes through the refreshSuccess path and loadMoreData through the loadMoreSuccess path. The
 * currentPoi offset is shared between them: refresh resets it, and each load-more moves it
 * forward.
 */
package com.ixtevo.main.moments

import com.ixtevo.entity.main.RespDynamicBean
import com.ixnetor.common.entity.dynamic.RespDynamicList
import com.ixnetor.common.helper.PullToRefreshDataController
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DynamicHintPresenter : DynamicHintContract.Presenter() {
    var userId: String = ""
    var fromSource: Int = 1
    var pageSize: Int = 20//一页默认20条
    var currentPoi: Int = 0
    private var controller: PullToRefreshDataController<RespDynamicList>? = null


    override fun onItemClick(view: DynamicHintContract.View, position: Int, item: RespDynamicBean) {
        //暂无点击事件

    }

    /**
     * 刷新
     */
    fun refreshData() {
        currentPoi = 0
        GlobalScope.launch(Dispatchers.IO) {
            val resp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.getRecentDynamicMessages(0, pageSize)
            withContext(Dispatchers.Main) {
                view.refreshSuccess(resp!!)
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreData() {
        // The offset moves forward before the request, whatever the result. With pageSize 20, the
        // first load-more after a refresh asks for offset 20 and the next asks for 40.
        currentPoi += pageSize
        val offset = currentPoi
        GlobalScope.launch(Dispatchers.IO) {
            val resultInfo = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.getRecentDynamicMessages(offset, pageSize)
            withContext(Dispatchers.Main) {
                view.loadMoreSuccess(resultInfo!!)
            }
        }
    }

}
