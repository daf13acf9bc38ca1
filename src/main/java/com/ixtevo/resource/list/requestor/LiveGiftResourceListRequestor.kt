/*
 * Requests the live room gift list and, on every bean change, syncs the gift items with
 * GiftWebpResourceDownloadManager under this class's simple name. When the bean came from the
 * network, it also starts a fresh network sync of ResourceDownloadListRequestor so the download
 * list follows the new gift list.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.GiftWebpResourceDownloadManager
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespGiftList
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.LogUtils

/**
 * @desc 礼物列表（直播间）
 *
 */
object LiveGiftResourceListRequestor : BaseListRequestor<GiftBean, RespGiftList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<RespGiftList> {
        LogUtils.i("礼物相关 同步联合列表取到 BASE MD5：$md5")
        // The category md5 comes from the locally held bean and is null when no default local bean
        // exists.
        return HttpUtils.requestLiveGiftList(md5, getDefaultLocalBean()?.categorymd5)
    }

    override fun onDataBeanChange(bean: RespGiftList, fromNet: Boolean) {
        super.onDataBeanChange(bean, fromNet)
        if (fromNet) {
            // Passing null means no callback observes that sync.
            ResourceDownloadListRequestor.startSyncFromNet(null)//从网络取回数据后，同步一次下载列表
        }

        LogUtils.i("LiveGiftResourceListRequestor---->onDataBeanChange-categorymd5=${bean.categorymd5}::md5=${bean.md5}")

        //这里仅做列表同步
        GiftWebpResourceDownloadManager.submitSyncResourceList(bean.list, javaClass.simpleName)
    }

}
