/*
 * Downloads files over HTTP into one directory, naming each file after an MD5-derived string of
 * its URL, and resumes from a ".temp" file when one is present. The two maps, keyed by URL, are
 * the shared state: download registers listeners and starts one IO coroutine per URL, recording it
 * as a Task. Progress and results reach every listener of that URL through notifyCallback on the
 * main dispatcher, and a final event also drops the URL's task and listeners. A failed status, a
 * bad MD5 or an exception may call download again with isRetry set, which reuses the same Task
 * slot and raises its counter.
 */
package com.ixtevo.utils.download

import com.ixtevo.ext.log
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.MD5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

/**
 * 下载中心
 *
 */
class DownloadCenter(private val downloadDirPath: String) {

    enum class DownloadEvent {
        EVENT_DOWNLOAD_STARTED,
        EVENT_DOWNLOADING,
        EVENT_DOWNLOAD_SUCCESSFUL,
        EVENT_DOWNLOAD_FAIL
    }

    interface DownloadCallback {
        fun onDownload(
            event: DownloadEvent,
            totalSize: Long,
            downloadedSize: Long,
            savePathOrMsg: String
        )
    }

    //下载监听器
    private val downloadListenerMap = HashMap<String, ArrayList<DownloadCallback>>()

    /**
     * Holds the scope of the coroutine running this URL, the connection once it is opened, and
     * retryTime, the 1-based number of the current attempt.
     */
    inner class Task(
        val job: CoroutineScope,
        var connection: HttpURLConnection?,
        var retryTime: Int
    ) {
    }

    //正在下载的任务
    private val jobMap = HashMap<String, Task>()

    /**
     * Computed once on first access. It is null when the path is missing or not a directory and
     * mkdirs fails, for example when a plain file already has that name.
     */
    private val downloadDir: File? by lazy {
        File(downloadDirPath).let {
            if ((!it.exists() || !it.isDirectory) && !it.mkdirs()) {
                null
            } else it
        }
    }

    /**
     * 下载文件
     * [downloadCallback] 监听者
     * [downloadMd5] 下载成功后 文件md5
     * [autoRetryTimes] 自动重试的次数
     * [isRetry] 是否是自动重试的
     * 1. 先判断是否存在
     * 2. 是否正在下载
     * 3. 根据临时文件的大小, 断点下载
     * 4. 下载结束后, 检测下载文件md5与指定的md5, 进行重新下载或者成功
     * 5. 重命名, 成功回调
     */
    @Synchronized
    fun download(
        downloadUrl: String/*下载地址*/,
        downloadCallback: DownloadCallback?/*回调*/,
        downloadMd5: String = ""/*文件的md5*/,
        autoRetryTimes: Int = 0/*最大重试次数*/,
        isRetry: Boolean = false
    ) {
        val totalSize = 1L
        val downloadedSize = 0L
        notifyCallback(
            DownloadEvent.EVENT_DOWNLOAD_STARTED,
            totalSize,
            downloadedSize,
            "开始下载",
            false,
            null
        )
        // A first call, or any retry, goes to the else branch. A repeat call for a running URL
        // only adds a callback that is not yet listed, and only when a list already exists for the
        // URL.
        if ((jobMap.containsKey(downloadUrl) || downloadListenerMap.containsKey(downloadUrl)) && !isRetry) {
            if (downloadCallback != null && downloadListenerMap[downloadUrl]?.contains(
                    downloadCallback
                ) == false
            ) {
                log("当前存在下载，增加一个监听")
                downloadListenerMap[downloadUrl]?.add(downloadCallback)
            }
        } else {
            // Runs on the caller's thread right before the launch. An existing list is kept, so a
            // retry call, which passes a null callback, leaves the original listeners in place.
            if (downloadListenerMap[downloadUrl] == null) {
                downloadListenerMap[downloadUrl] = ArrayList()
            }
            downloadCallback?.let { downloadListenerMap[downloadUrl]?.add(it) }
            //开始下载
            GlobalScope.launch(Dispatchers.IO) {
                // Failing here still notifies with removeAll, so any listeners and the task entry
                // for the URL are cleared.
                if (downloadDir == null) {
                    notifyCallback(
                        DownloadEvent.EVENT_DOWNLOAD_FAIL,
                        0L,
                        0L,
                        "下载失败",
                        true,
                        downloadUrl
                    )
                    log("下载失败，没有定义下载目录")
                    return@launch
                }
                val successFileFullPath = getDownloadPath(downloadUrl)
                // An already finished file short-circuits to success. The sizes come from the
                // totalSize of 1 above, so listeners see 1 of 1.
                if (File(successFileFullPath).exists()) {
                    //文件已经存在, 直接回调下载成功
                    notifyCallback(
                        DownloadEvent.EVENT_DOWNLOAD_SUCCESSFUL,
                        totalSize,
                        totalSize,
                        successFileFullPath,
                        true,
                        downloadUrl
                    )
                    log("文件已经存在")
                    return@launch
                }
                //不存在这个任务
                val jobAndConnection = synchronized(this@DownloadCenter) {
                    if (jobMap[downloadUrl] == null) {
                        //缓存job
                        jobMap[downloadUrl] = Task(this, null, 1)
                    } else {
                        jobMap[downloadUrl] =
                            Task(this, null, jobMap[downloadUrl]!!.retryTime + 1)
                    }
                    jobMap[downloadUrl]!!
                }
                // Partial data lives beside the final path with a ".temp" suffix, and only a
                // finished transfer that passes the check is renamed to the final path.
                val fileFullPath = "${successFileFullPath}.temp"
                val tempFile = File(fileFullPath)
                var downloadedSize = 0L
                if (tempFile.exists()) {
                    downloadedSize = tempFile.length()
                } else {
                    if (!tempFile.createNewFile()) {
                        notifyCallback(
                            DownloadEvent.EVENT_DOWNLOAD_FAIL,
                            0L,
                            0L,
                            "创建文件失败",
                            true,
                            downloadUrl
                        )
                        log("创建文件失败")
                        return@launch
                    }
                }
                log("开始下载：$downloadUrl")
                runCatching {
                    val url = URL(downloadUrl)
                    //打开URL链接
                    val urlConnection = url.openConnection() as HttpURLConnection
                    // The connection is stored so removeAllCallback can disconnect it when the
                    // task is dropped.
                    jobAndConnection.connection = urlConnection
                    urlConnection.readTimeout = 10000
                    urlConnection.connectTimeout = 10000
                    urlConnection.requestMethod = "GET"

                    // The length of the existing temp file becomes the start offset of the Range
                    // request.
                    if (downloadedSize > 0) {
                        //已经下载过
                        urlConnection.setRequestProperty("Range", "bytes=$downloadedSize-")
                    }
                    urlConnection.connect()
                    // Any status other than 200 or 206 deletes the temp file, so the next attempt
                    // starts from byte 0.
                    if (urlConnection.responseCode != HttpURLConnection.HTTP_OK && urlConnection.responseCode != HttpURLConnection.HTTP_PARTIAL) {
                        //下载异常
                        tempFile.delete()
                        if (autoRetryTimes > 0 && jobAndConnection.retryTime <= autoRetryTimes) {
                            //自动重试逻辑
                            log("下载失败，自动重试，重试次数${jobAndConnection.retryTime} 一共需要重试的次数$autoRetryTimes")
                            download(
                                downloadUrl,
                                null,
                                downloadMd5,
                                autoRetryTimes,
                                true
                            )
                        } else {
                            notifyCallback(
                                DownloadEvent.EVENT_DOWNLOAD_FAIL,
                                1L,
                                0L,
                                "下载异常:code=${urlConnection.responseCode}",
                                true,
                                downloadUrl
                            )
                            log("下载异常")
                        }
                        return@runCatching
                    }
                    val responseLength = urlConnection.contentLength
                    // A 200 reply carries the whole body, so the offset is reset and writing
                    // starts over at the beginning of the temp file.
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        //当前服务器不支持断点下载, 需要重新下载
                        downloadedSize = 0
                    }
                    // Example: a 400-byte temp file and a 206 reply with contentLength 600 give
                    // totalSize 1000, with writes starting at byte 400.
                    val totalSize = downloadedSize + responseLength
                    val raf = RandomAccessFile(tempFile, "rw")
                    raf.use {
                        raf.seek(downloadedSize)
                        val buf = ByteArray(1024 * 100)
                        var len = 0
                        val inputStream = urlConnection.inputStream
                        inputStream.use {
                            while (isActive && inputStream.read(buf).also { len = it } != -1) {
                                raf.write(buf, 0, len)
                                downloadedSize += len.toLong()
                                // The message holds the percentage as a float. At 400 of 1000 bytes it
                                // reads 40.0%. This event keeps the listeners registered.
                                notifyCallback(
                                    DownloadEvent.EVENT_DOWNLOADING,
                                    totalSize,
                                    downloadedSize,
                                    "下载中：${((downloadedSize.toFloat() / totalSize) * 100)}%",
                                    false,
                                    downloadUrl
                                )
                            }
                        }
                    }
                    delay(200)
                    // The check runs only when an MD5 was given. It compares the whole temp file,
                    // including any bytes from an earlier resumed attempt.
                    if (downloadMd5.isNotEmpty() && !verifyResourceFile(tempFile, downloadMd5)) {
                        //文件MD5不相等
                        tempFile.delete()
                        if (autoRetryTimes > 0 && jobAndConnection.retryTime <= autoRetryTimes) {
                            //自动重试逻辑
                            log("下载失败md5错误，自动重试，重试次数${jobAndConnection.retryTime} 一共需要重试的次数$autoRetryTimes")
                            download(
                                downloadUrl,
                                null,
                                downloadMd5,
                                autoRetryTimes,
                                true
                            )
                        } else {
                            notifyCallback(
                                DownloadEvent.EVENT_DOWNLOAD_FAIL,
                                1L,
                                0L,
                                "下载异常:code=${urlConnection.responseCode}",
                                true,
                                downloadUrl
                            )
                            log("下载异常")
                        }
                        return@runCatching
                    }
                    //下载成功 不需要校验md5 或者 校验md5相同
                    val successFile = File(getDownloadPath(downloadUrl))
                    // Success is reported with sizes 1 and 1 rather than the byte counts, and the
                    // message is the absolute final path.
                    tempFile.renameTo(successFile)
                    notifyCallback(
                        DownloadEvent.EVENT_DOWNLOAD_SUCCESSFUL,
                        1L,
                        1L,
                        successFile.absolutePath,
                        true,
                        downloadUrl
                    )
                    log("下载成功")
                }.exceptionOrNull()?.let { e ->
                    //下载异常
                    tempFile.delete()
                    if (!isActive) return@let
                    // Catches any exception from the block above, from opening the URL to the
                    // rename. It deletes the temp file and, unless the task was cancelled,
                    // follows the same retry-or-fail rule.
                    if (autoRetryTimes > 0 && jobAndConnection.retryTime <= autoRetryTimes) {
                        //自动重试逻辑
                        log("下载失败，自动重试，重试次数${jobAndConnection.retryTime} 一共需要重试的次数$autoRetryTimes")
                        download(
                            downloadUrl,
                            null,
                            downloadMd5,
                            autoRetryTimes,
                            true
                        )
                    } else {
                        notifyCallback(
                            DownloadEvent.EVENT_DOWNLOAD_FAIL,
                            1L,
                            0L,
                            "下载异常:${e.message}",
                            true,
                            downloadUrl
                        )
                        log("下载异常")
                    }
                }
            }
        }
    }

    /**
     * 通过下载地址获取下载目录
     */
    fun getDownloadPath(url: String): String {
        // The same URL always maps to the same file in downloadDirPath. This lets the existence
        // check and the resume logic find earlier results.
        return File(
            downloadDirPath,
            MD5Utils.getMD5Str16byte(url)
        ).absolutePath
    }

    /**
     * Clears both maps for the URL and cancels the task's coroutine scope. The disconnect is
     * launched in a separate coroutine on GlobalScope.
     */
    private fun removeAllCallback(downloadUrl: String) {
        downloadListenerMap.remove(downloadUrl)
        jobMap.remove(downloadUrl)?.run {
            job.cancel()
            GlobalScope.launch {
                connection?.disconnect()
            }
        }
    }

    //移除回调
    @Synchronized
    fun removeCallback(
        callback: DownloadCallback,
        downloadUrl: String,
        cancelDownload: Boolean
    ) {
        // The log message contains the result of the removal, true or false, as well as the
        // callback.
        log("移除单个回调${downloadListenerMap[downloadUrl]?.remove(callback)} ->${callback}")
        // The download stops only when asked and when no listeners remain. This path cancels the
        // scope but does not disconnect the stored connection, unlike removeAllCallback.
        if (cancelDownload && (downloadListenerMap[downloadUrl]).isNullOrEmpty()) {
            //移除之后 没有回调者了 需要停止的话 就停止这个任务
            downloadListenerMap.remove(downloadUrl)
            jobMap.remove(downloadUrl)?.run {
                job.cancel()
            }
        }
    }

    private fun log(msg: String) {
        LogUtils.i("DownloadCenter->$msg")
    }

    /**
     * 下载回调
     * [removeAll] 该次回调后是否移除所有的回调
     */
    @Synchronized
    private fun notifyCallback(
        event: DownloadEvent,
        totalSize: Long,
        downloadedSize: Long,
        savePathOrMsg: String,
        removeAll: Boolean,
        downloadUrl: String?
    ) {
        // Events for a URL with no listener list are dropped, and so is any call with a null URL.
        val callbackList = downloadListenerMap[downloadUrl]?.toList() ?: return
        // The list is detached from the maps before dispatch, but the local reference means those
        // listeners still receive this final event.
        if (removeAll) {
            downloadUrl?.also {
                removeAllCallback(
                    it
                )
            }
        }
        // Delivery is asynchronous on the main dispatcher, so callbacks run after this method has
        // returned, in the order they were registered.
        GlobalScope.launch(Dispatchers.Main) {
            callbackList.forEach {
                log("回调${event.name}给${it.javaClass.simpleName} $savePathOrMsg")
                it.onDownload(
                    event,
                    totalSize,
                    downloadedSize,
                    savePathOrMsg
                )
            }
        }
    }

    /**
     * 返回是否相等
     */
    private fun verifyResourceFile(
        resPath: File,
        fileMd5Verify: String
    ): Boolean {
        val fileMD5String = MD5Utils.getFileMD5String(resPath)
        log("文件md5->$fileMD5String")
        // This is an exact, case-sensitive string comparison. The expected MD5 must use the same
        // format that MD5Utils.getFileMD5String produces.
        return fileMD5String == fileMd5Verify
    }

}
