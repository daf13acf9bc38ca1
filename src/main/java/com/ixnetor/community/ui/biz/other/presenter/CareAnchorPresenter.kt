/*
 * Follows a batch of recommended anchors that the user picked and reports the outcome through
 * toasts and the view. careAnchor joins the uids of the chosen entries into one comma-separated
 * string and passes it to the model's onCareAnchor request. It then subscribes on the UI side, and
 * only a response that reports success calls view.followSuccess. The class is abstract, so a
 * subclass supplies the base presenter wiring that provides model, view and context.
 */
package com.ixnetor.community.ui.biz.other.presenter

import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.main.HomePageRoomDataBean
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.CollectionsUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.RegisterRecommendEntity
import com.ixnetor.community.ui.biz.other.contract.CareAnchorContract
import com.ixnetor.community.util.YzToastUtils

abstract class CareAnchorPresenter : CareAnchorContract.Presenter() {

    override fun careAnchor(list: ArrayList<RegisterRecommendEntity.RecommendList>?) {
        // An empty list stops here with a prompt to pick an anchor, so no request is sent.
        if (list == null || list.size == 0) {
            YzToastUtils.show(ResourceUtils.getString(R.string.please_select_fond_anchor))
            return
        }
        val sb = StringBuilder()
        if(list != null){
            for (item in list) {
                sb.append(item.uid.toString() + ",")
            }
        }
        // Drops the trailing comma: uids 5 and 9 build "5,9," and become "5,9".
        sb.deleteCharAt(sb.lastIndexOf(","))

        model?.let {
            val callRequest: ObservableWrapper<BaseBean>? = it.onCareAnchor(sb.toString())
            callRequest?.subscribeUiHttpRequest(object : RxCallbackSubscriber<BaseBean>() {

                override fun onSuccess(bean: BaseBean) {
                    // A delivered response can still report a failure; then its own detail text is
                    // shown and the view is not notified.
                    if (bean.httpRequestSuccess()) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.attention_anchor_succeed))
                        view.followSuccess()
                    } else {
                        YzToastUtils.show(bean.getDetail(context))
                    }
                }

                override fun onFailed(e: Throwable?) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.attention_anchor_fail))
                }

                override fun onComplete() {
                }

                override fun onException(e: Throwable?) {
                    super.onException(e)
                    YzToastUtils.show(ResourceUtils.getString(R.string.attention_anchor_fail))
                }
            })
        }
    }

    /**去掉自己**/
    private fun filterData(dataList: MutableList<HomePageRoomDataBean.RecommendEntity?>) {
        if (CollectionsUtils.isEmpty(dataList)) {
            return
        }
        val size = dataList.size
        for (i in 0 until size) {
            val entity = dataList[i]
            if (AccountInfoUtils.getCurrentUser() != null) {
                if (entity!!.uid == AccountInfoUtils.getCurrentUser().uid) {
                    dataList.remove(entity)
                    // Returning right after the removal matters: the loop bound was fixed from the
                    // old size, so continuing would index one past the shortened list.
                    return
                }
            }
        }
    }
}
