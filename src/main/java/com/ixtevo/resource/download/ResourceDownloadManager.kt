/*
 * Downloads a list of resources one by one on a background coroutine, retrying failed or
 * unverified downloads and recording each bean's final state. submitDownloadList starts the work
 * and cancels any earlier run. Subclasses hook in through onDownloadSuccess, onDownloadFail,
 * onDownloadFinish and verifyResourceMD5. Lists registered under a key with submitSyncResourceList
 * receive each new download state, matched by getResourceKey. At registration they are also
 * brought up to date with the latest submitted list. Every transfer goes through one synchronized
 * companion method, so only one file is fetched at a time across all manager instances.
 */
package com.ixtevo.resource.download

import com.ixtevo.resource.entity.IResource
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.SystemTool
import com.ixnetor.common.base.BaseApplication

import java.io.File
import java.util.Collections
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 资源下载管理类:
 * 用于控制资源的下载,泛型是资源 bean 需要继承自 IResource,方便监听下载完成回调
 * 下载结果状态校验、日志输出、资源同步到列表等等都在这个类里面完成
 * 有新的资源类型接入,只需要在 submitDownloadList 方法中传入自己的资源列表即可
 */
abstract class ResourceDownloadManager<T> where T : IResource {

    /**
     * The most recently submitted list, read by syncResourceList to bring newly registered lists
     * up to date.
     */
    private var resourceList: List<T>? = null

    //有可能同时存在多个资源列表,为了下载状态监听需要被所有列表都同步,所以需要维护一个 Map
    private var resourceListMap: MutableMap<String, List<T>> = Collections.synchronizedMap(HashMap())


    /**
     * The running download coroutine, kept so that a new submission can cancel it.
     */
    private var downloadJob: Job? = null

    /**
     * Fixed once per instance, so every log line from one manager is passed the same name.
     */
    private val name = "下载日志-" + LogUtils.getTimeMark()

    fun submitDownloadList(list: List<T>) {
        // The download loop iterates the original list; this synchronized wrapper is only read
        // when syncing registered lists.
        resourceList = Collections.synchronizedList(list)

        // Cancellation is cooperative: the old job stops at a suspension point or an active
        // check in the retry loop, not in the middle of downloadFile.
        downloadJob?.cancel()

        log("文件下载协程开启")

        downloadJob = GlobalScope.launch(Dispatchers.IO) {
            val iterator = list.iterator()
            iterator.forEach { resourceBean ->
                //获取本地文件的下载状态
                resourceBean.checkGiftIsDownloadSuccess()

                //如果本地已经下载存在
                if (resourceBean.isHasSuccessDownloadResource) {
                    log("校验成功，当前资源已经下载：${resourceBean.downloadUrl}")
                    // A bean already on disk skips downloading but still pushes its checked state
                    // to every registered list and triggers the success callback.
                    downloadSuccessSyncResourceStates(resourceBean)
                    onDownloadSuccess(resourceBean)
                } else {
                    // Counts failed attempts for this bean only. The network-wait branch does not
                    // increase it, so a bean keeps waiting for as long as the device is offline.
                    var count = 0
                    //下载成功或重试超过3次后通过 break 结束 while 循环
                    while (resourceBean.isAResource) {
                        ensureActive()

                        //先判断网络状态、如果网络不可用,不进行下载
                        if (!SystemTool.isNetAvailable(BaseApplication.getAppContext())) {
                            log("网络连接异常下载失败，一秒后重试")
                            delay(1000)
                        } else {
                            // An attempt succeeds only if both the download and verifyResourceMD5
                            // pass; if either fails, the file is deleted before the next try.
                            val downloadSuccessResult =
                                downloadFile(File(resourceBean.downloadPath), resourceBean.downloadUrl)
                            ensureActive()

                            //除了下载成功,还需要进行下载完成后的校验
                            //如果下载成功,而且校验成功了,那就可以分发回调
                            if (downloadSuccessResult && verifyResourceMD5(resourceBean)) {
                                resourceBean.downloadState = IResource.DownloadState.OK
                                downloadSuccessSyncResourceStates(resourceBean)
                                //下载成功,onDownloadSuccess 是一个回调
                                onDownloadSuccess(resourceBean)
                                //这里就会结束 while 循环
                                break
                            } else {
                                //否则就是下载失败了,或者校验异常.
                                log("下载失败或者资源校验失败：${resourceBean.downloadUrl} isDownloadSuccess=$downloadSuccessResult ，删除文件后重新下载，当前重试次数 $count")
                                // 无论下载成功失败,资源校验没过直接把文件删除了,重新下载
                                deleteFile(resourceBean)
                                // count reaches 4 after the fourth failed attempt, which is the
                                // first value above 3, so a bean gets four tries before it is
                                // marked FAIL.
                                count++
                                if (count > 3) {
                                    log("重试次数已经超过了3次，标记下载失败")
                                    resourceBean.downloadState = IResource.DownloadState.FAIL
                                    //下载失败,如果需要可以在子类重写该方法
                                    onDownloadFail(resourceBean)
                                    // A failed bean does not stop the outer loop; the remaining
                                    // beans are still processed and onDownloadFinish still runs.
                                    break
                                }
                            }
                        }
                    }
                }
            }
            //下载完成回调通知用户
            onDownloadFinish()
        }
    }

    /**
     * Runs on the IO dispatcher, not the main thread, so overrides that touch UI must switch
     * threads; the same holds for the other callbacks.
     */
    protected open fun onDownloadSuccess(bean: T) {
        log("下载成功" + bean.downloadUrl)
    }

    protected open fun onDownloadFinish() {
        log("所有资源已经下载完成")
    }

    protected open fun onDownloadFail(iResource: IResource) {
        log("下载失败：${iResource.downloadUrl}")
    }

    protected fun log(msg: String) {
        LogUtils.logWithWriteToSdCard("ResourceDownloadManager：$msg", name)
    }

    private fun deleteFile(iResource: IResource) {
        log("删除文件：${iResource.downloadPath}")
        File(iResource.downloadPath).delete()
    }

    /**
     * Copies the bean's state into every item with the same key in every registered list, so
     * several lists showing the same resource stay consistent.
     */
    private fun downloadSuccessSyncResourceStates(iResource: IResource) {
        synchronized(resourceListMap) {
            resourceListMap.values.forEach {
                it.forEach { t ->
                    if (iResource.resourceKey == t.resourceKey) {
                        t.downloadState = iResource.downloadState
                    }
                }
            }
        }
    }


    /**
     * 把当前下载列表中的下载状态同步到传入的列表
     */
    private fun syncResourceList(list: List<T>) {

        // Compares every item of the submitted list with every item of the passed list by key, so
        // the cost is the product of the two list sizes.
        resourceList?.let { resource ->

            resource.forEach { t ->
                list.forEach { beanS ->
                    if (beanS.resourceKey == t.resourceKey) {
                        log("有列表显示列表同步下载状态：${t.downloadState}")
                        beanS.downloadState = t.downloadState
                    }
                }
            }
        }
    }

    /**
     * @param B    泛型限定！只有能够 extends 主资源的泛型才能够被使用
     */
    @Suppress("UNCHECKED_CAST")
    fun <B : T> submitSyncResourceList(list: List<B>, key: String) {
        // Registering again under the same key replaces the earlier list; the new list is synced
        // at once with the states already known.
        resourceListMap[key] = list as MutableList<T>
        syncResourceList(list as MutableList<T>)
    }


    /**
     * The default accepts every file. An override that returns false makes the attempt count as a
     * failure, so the file is deleted and retried.
     */
    protected open fun verifyResourceMD5(resource: T): Boolean {
        return true
    }

    companion object {

        /**
         * 这里使用同步、防止多线程时候同时下载
         *
         * @param file         下载保存的文件位置
         * @param downloadUrl  下载地址
         * @return 是否下载成功
         */
        @Synchronized
        fun downloadFile(file: File, downloadUrl: String?): Boolean {
            // A null URL counts as a failed download without touching the network; @Synchronized
            // locks the companion object, so downloads from all instances run one at a time.
            return downloadUrl?.let {
                FileUtil.downloadFile(
                    file,
                    it, null
                )
            } ?: false
        }


    }

}
