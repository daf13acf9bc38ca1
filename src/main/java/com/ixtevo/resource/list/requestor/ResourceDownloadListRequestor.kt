/*
 * Fetches the gift webp resource list and hands it to GiftWebpResourceDownloadManager for download
 * after each bean change. LiveGiftResourceListRequestor starts this sync whenever its gift list
 * arrives from the network.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.GiftWebpResourceDownloadManager
import com.ixtevo.resource.entity.GiftWebpResource
import com.ixtevo.resource.entity.RespGiftResourceList
import com.ixtevo.rx.ObservableWrapper

object ResourceDownloadListRequestor : BaseListRequestor<GiftWebpResource, RespGiftResourceList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<RespGiftResourceList> {
        // Sends the md5 of the locally held bean, not the md5 argument; it is null when no local
        // bean exists.
        return HttpUtils.requestResource(getDefaultLocalBean()?.md5)
    }

    override fun onDataBeanChange(bean: RespGiftResourceList, fromNet: Boolean) {
        super.onDataBeanChange(bean, fromNet)
        GiftWebpResourceDownloadManager.submitDownloadList(bean.list)
    }

}
