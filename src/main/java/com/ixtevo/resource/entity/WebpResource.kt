/*
 * WebP gift resource. It counts as a resource only when darkMd5 is not empty. It downloads from
 * the URL resolved for darkRes and is stored in the gift directory under a name built from
 * darkMd5.
 */
package com.ixtevo.resource.entity

import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.StringUtils
import com.ixnetor.common.util.CommonDirType

/**
 * webp格式的资源。会使用`darkRes`作为下载链接，`darkMd5`不为空时才是资源。
 */
abstract class WebpResource : IResource {

    //同步下载状态，与礼物的下载状态分开来。
    var resourceState: IResource.DownloadState = IResource.DownloadState.NONE
    var darkRes: String? = null
    var darkMd5: String? = null

    override val downloadUrl: String?
        get() = ResourceUrlGetter.getResourceUrl(darkRes)

    /**
     * darkMd5 appears twice in the file name: darkMd5 abc gives gift dir/abc_abc.webp, so the path
     * changes only when darkMd5 changes, not darkRes.
     */
    override val downloadPath: String
        get() = "${getCommonDir(CommonDirType.COMMON_DIR_TYPE_GIFT).absolutePath}/${darkMd5}_${darkMd5}.webp"

    override var downloadState: IResource.DownloadState
        get() = resourceState
        set(downloadState) {
            // Every state change, including those made by checkGiftIsDownloadSuccess, is logged
            // with this object.
            resourceState = downloadState
            LogUtils.i("同步下载状态：" + downloadState + " - >" + this.toString())
        }

    val isWebpGift: Boolean
        get() = StringUtils.isNotEmpty(darkMd5)

    override val isAResource: Boolean
        get() = isWebpGift
}
