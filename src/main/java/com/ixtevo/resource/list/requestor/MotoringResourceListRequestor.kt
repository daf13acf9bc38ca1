/*
 * Loads the motoring resource list by md5 and lets callers force a network reload. After the base
 * bean-change handling, the returned list is passed to MotoringWebpResourceDownloadManager for
 * download.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.MotoringWebpResourceDownloadManager
import com.ixtevo.resource.entity.MotoringWebpResourceBean
import com.ixtevo.resource.entity.RespMotoringList
import com.ixtevo.rx.ObservableWrapper

object MotoringResourceListRequestor : BaseListRequestor<MotoringWebpResourceBean, RespMotoringList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<com.ixtevo.resource.entity.RespMotoringList> {
        return HttpUtils.requestMotoringResource(md5)
    }

    /**
     * 强制重新请求
     */
    fun forceRequestFromNet(callback: ((RespMotoringList?, String?) -> Unit)?) {
        // Delegates to the base network sync. The callback receives the response bean or null plus
        // a string, and may itself be null.
        startSyncFromNet(callback)
    }

    override fun onDataBeanChange(bean: RespMotoringList, fromNet: Boolean) {
        super.onDataBeanChange(bean, fromNet)
        MotoringWebpResourceDownloadManager.submitDownloadList(bean.list)//这里加入下载列表即可
    }

}
