/*
 * Requests the video chat gift list by md5. On each bean change it only syncs the list with
 * GiftWebpResourceDownloadManager, tagged with this class's simple name, and skips the base
 * onDataBeanChange.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.GiftWebpResourceDownloadManager
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespGiftList
import com.ixtevo.rx.ObservableWrapper

/**
 * @desc 礼物列表（视频聊）
 *
 */
object SingleLiveGiftResourceListRequestor : BaseListRequestor<GiftBean, RespGiftList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<RespGiftList> {
        return HttpUtils.requestSingleLiveGiftList(md5)
    }

    override fun onDataBeanChange(bean: RespGiftList, fromNet: Boolean) {
        //只做列表更新
        GiftWebpResourceDownloadManager.submitSyncResourceList(bean.list, javaClass.simpleName)
    }

}
