/*
 * Adds a step to the base download manager's success path, so each downloaded gem box resource is
 * unzipped in the background.
 */
package com.ixtevo.resource.download

import com.ixtevo.hot.data.gem.box.GemBoxResourceManager
import com.ixtevo.resource.entity.GemBoxResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GemBoxResourceDownloadManager : ResourceDownloadManager<GemBoxResource>(){

    override fun onDownloadSuccess(bean: GemBoxResource) {
        super.onDownloadSuccess(bean)
        // A null zid skips unpacking. Otherwise unzip runs on an IO coroutine only when
        // resourceReady reports false for that zid.
        bean.zid?.let {
            if(!GemBoxResourceManager.resourceReady(it)){
                GlobalScope.launch(Dispatchers.IO) {
                    GemBoxResourceManager.unzip(bean)
                }
            }
        }


    }
}
