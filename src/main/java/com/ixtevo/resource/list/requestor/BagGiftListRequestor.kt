/*
 * Singleton requestor for the bag gift list, built on the shared list-sync base. Its fetch ignores
 * the md5 argument. Before a successful response reaches the base logic, it sets hasNewPro by
 * comparing the response's propsData with the list cached earlier. Whenever the cached list
 * changes, from disk or from the network, the list is submitted to
 * GiftWebpResourceDownloadManager. Callers can take the raw response or one converted to
 * UnionRespLiveGift.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.GiftWebpResourceDownloadManager
import com.ixtevo.resource.entity.BagGiftBean
import com.ixtevo.resource.entity.RespBagGiftList
import com.ixtevo.resource.entity.UnionRespLiveGift
import com.ixtevo.rx.ObservableWrapper

object BagGiftListRequestor : BaseListRequestor<BagGiftBean, RespBagGiftList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<RespBagGiftList> {
        return HttpUtils.requestBagGiftList()
    }

    fun forceRequestFromNet(callback: ((data: RespBagGiftList?, msg: String?) -> Unit)?) {
        startSyncFromNet(callback)
    }

    override fun onDataBeanChange(bean: RespBagGiftList, fromNet: Boolean) {
        super.onDataBeanChange(bean, fromNet)
        GiftWebpResourceDownloadManager.submitSyncResourceList(bean.list, javaClass.simpleName)
    }

    override fun onDataRequestSuccess(bean: RespBagGiftList) {
        // 请求完数据后，由于判断是否有更新的礼物标志位
        // 封装逻辑为暂时判断：数量不一样，或，从服务器返回的数据里面有更新的time

        // 先在此获取到上一次的local对象。
        var localList = localBeanCache[listDataKey]

        // The cache still holds the previous list here, because super.onDataRequestSuccess, which
        // may replace it, runs only afterwards. Example: 3 local props and 4 new gives true, and
        // empty or null new props gives false.
        bean.hasNewPro = when {
            bean.propsData.isNullOrEmpty() -> false
            localList == null -> true
            localList.propsData == null -> true
            localList.propsData?.size == 0 -> true
            localList.propsData?.size != bean.propsData!!.size -> true
            else -> {
                var hasNew = false
                // Every local and network pair is compared. With equal sizes, a gid found on only
                // one side does not count; only a shared gid whose time differs sets true.
                localList.propsData?.forEach { proBean
                    ->
                    bean.propsData?.forEach { netBean
                        ->
                        if (proBean.gid == netBean.gid && proBean.time != netBean.time) {
                            hasNew = true
                        }
                    }
                }
                hasNew
            }
        }
        super.onDataRequestSuccess(bean)
    }

    fun startSyncFromNetConvertToUnion(callback: ((data: UnionRespLiveGift?, msg: String?) -> Unit)?) {
        // A null result is passed on with the server message; a non-null result is converted and
        // its message dropped.
        startSyncFromNet({ data, msg ->
            if (data == null) {
                callback?.invoke(null, msg)
            } else {
                callback?.invoke(UnionRespLiveGift.convertToUnionRespLiveGift(data), null)
            }
        })
    }
}
