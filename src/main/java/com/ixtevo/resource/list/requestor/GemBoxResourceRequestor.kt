/*
 * Fetches the gem box resource list over HTTP, keyed by an md5. Each time the list bean changes,
 * the base handling runs first, then the items go to GemBoxResourceDownloadManager for download.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.GemBoxResourceDownloadManager
import com.ixtevo.resource.entity.GemBoxResource
import com.ixtevo.resource.entity.GemResourceList
import com.ixtevo.rx.ObservableWrapper

object GemBoxResourceRequestor : BaseListRequestor<GemBoxResource, GemResourceList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<GemResourceList> {
        return HttpUtils.updateGemBoxResource(md5)
    }


    override fun onDataBeanChange(bean: GemResourceList, fromNet: Boolean) {
        super.onDataBeanChange(bean, fromNet)
        // A null list skips the download submit entirely.
        bean.list?.apply {
            GemBoxResourceDownloadManager.submitDownloadList(this)
        }

    }

}
