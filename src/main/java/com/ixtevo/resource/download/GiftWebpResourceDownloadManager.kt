/*
 * Specialises the download manager for gift webp files: it checks the downloaded file against
 * darkMd5 and announces each success on the event bus.
 */
package com.ixtevo.resource.download

import com.ixtevo.resource.entity.GiftResourceDownloadEvent
import com.ixtevo.resource.entity.GiftWebpResource
import com.ixtevo.utils.MD5Utils
import com.ixnetor.community.lib_event_bus.EventBus
import java.io.File

object GiftWebpResourceDownloadManager : ResourceDownloadManager<GiftWebpResource>() {

    override fun verifyResourceMD5(resource: GiftWebpResource): Boolean {
        return MD5Utils.getFileMD5String(File(resource.downloadPath)) == resource.darkMd5
    }

    override fun onDownloadSuccess(bean: GiftWebpResource) {
        super.onDownloadSuccess(bean)
        // The event is posted only after the base success handling returns.
        EventBus.get().post(GiftResourceDownloadEvent(bean))
    }
}
