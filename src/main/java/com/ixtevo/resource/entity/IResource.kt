/*
 * Contract for a downloadable resource. Implementers give the URL, key and target path. The
 * default methods pick the storage directory and set the download state from whether a file exists
 * at downloadPath. The directory depends on whether external storage is mounted at the moment it
 * is asked for.
 */
package com.ixtevo.resource.entity

import android.os.Environment
import com.ixtevo.utils.FileUtil
import com.ixnetor.common.util.CommonDirType
import com.ixnetor.common.util.DirManager
import java.io.File

/**
 * 可下载的资源。可检查本地是否下载了缓存的资源，如果下载了资源则将状态标记为{@code OK}。
 */
interface IResource {

    /**
     * 获取下载链接。
     *
     * @return 下载链接。
     */
    val downloadUrl: String?

    val resourceKey: String?

    /**
     * 获取下载文件的路径。
     *
     * @return 下载文件路径。
     */
    val downloadPath: String

    /**
     * 获取下载状态。
     *
     * @return 获取资源的下载状态。
     * @see DownloadState.OK
     *
     * @see DownloadState.NONE
     */
    var downloadState: DownloadState

    /**
     * 除了SD卡，内置存储是都可用的。这里不考虑调用时设备状态改变。
     *
     * @return `true` 可用。`false` 不可用。
     */
    val isExternalStorageAvaiable: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 下载状态
     */
    enum class DownloadState {
        OK,
        NONE,
        FAIL
    }

    /**
     * 检查资源是否存在，并修改下载状态。
     */
    fun checkGiftIsDownloadSuccess() {
        // Only the file's existence is checked, not its size or content. The assignment goes
        // through the implementer's downloadState setter.
        if (FileUtil.isFileExist(File(downloadPath))) {
            downloadState = DownloadState.OK
        } else {
            //重置到原始状态
            downloadState = DownloadState.NONE
        }
    }

    /**
     * 是否是资源类型，即需要在礼物恢复任务中处理。
     */
    val isAResource: Boolean

    val isHasSuccessDownloadResource: Boolean
        get() = downloadState === IResource.DownloadState.OK

    /**
     * @param dir common目录的名字。
     * @return 目录的路径。
     */
    private fun getAppDir(dir: String): File {
        // Storage state is read on every call, so two calls can return different roots if storage
        // is mounted or unmounted in between.
        return if (isExternalStorageAvaiable)
            DirManager.getExternalFilesDir(dir)
        else
            DirManager.getFilesDir(dir)
    }

    /**
     * 获取公用目录。
     * @return 目录。
     */
    fun getCommonDir(dirType: CommonDirType?): File {
        // A null dirType passes an empty directory name to DirManager.
        return getAppDir(dirType?.path.orEmpty())
    }
}
