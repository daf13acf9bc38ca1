/*
 * Gem box resource, keyed by zid. It downloads a zip from the URL resolved for `resource` and
 * stores it in the gift directory under a name hashed from that same value.
 */
package com.ixtevo.resource.entity

import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.MD5Utils
import com.ixnetor.common.util.CommonDirType

/**
 * 开宝箱的资源。会使用`resource`作为下载链接。
 */
class GemBoxResource : IResource {
    var zid: String? = null

    //同步下载状态，与礼物的下载状态分开来。
    var resourceState: IResource.DownloadState = IResource.DownloadState.NONE
    var resource: String? = null

    override val downloadUrl: String?
        get() = ResourceUrlGetter.getResourceUrl(resource)

    /**
     * The same `resource` value always gives the same zip name, so checkGiftIsDownloadSuccess can
     * find a file left by an earlier download.
     */
    override val downloadPath: String
        get() = "${getCommonDir(CommonDirType.COMMON_DIR_TYPE_GIFT).absolutePath}/${MD5Utils.getMD5Str16byte(resource)}_.zip"

    override var downloadState: IResource.DownloadState
        get() = resourceState
        set(downloadState) {
            // Every state change, including those made by checkGiftIsDownloadSuccess, passes
            // through here and is logged with this object.
            resourceState = downloadState
            LogUtils.i("同步下载状态：" + downloadState + " - >" + this.toString())
        }

    override val resourceKey: String?
        get() = zid

    override val isAResource: Boolean
        get() = true
}
