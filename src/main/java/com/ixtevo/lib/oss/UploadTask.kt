/*
 * Tracks a batch of local file uploads to one OSS bucket. Each addTask call starts an asynchronous
 * put and keeps its task in ossSyncTasks until the SDK reports an outcome. A success records the
 * file's path and, once the list is empty, reports the whole map. A failure reports the error,
 * then cancels the disposable and every remaining task. Progress, per-file and final results reach
 * ossUploadCallback on the main thread through GlobalScope; the SDK callbacks change the shared
 * list and map while holding the list.
 */
package com.ixtevo.lib.oss

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.callback.OSSRetryCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ixtevo.lib.oss.OssUploadHelper.Companion.log
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UploadTask(private val disposable: Disposable, var ossUploadCallback: OssUploadCallback?) {

    /**
     * Maps each local path to its stored path without the "comm" prefix, filled only as uploads
     * succeed.
     */
    val uploadCompleteFileMap = HashMap<String, String>()

    val ossSyncTasks = ArrayList<OSSAsyncTask<PutObjectResult>>()

    /**
     * Disposes the held disposable at most once and cancels every listed task not already
     * cancelled; onFailure calls it, so one failed file stops the whole batch.
     */
    fun cancel() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        synchronized(ossSyncTasks) {
            ossSyncTasks.forEach { task ->
                if (!task.isCanceled) {
                    task.cancel()
                }
            }
        }
    }

    fun addTask(oss: OSS, uploadFile: String, uid: String) {

        val formatTime: String = System.currentTimeMillis().toString()
        val fileName = UUID.randomUUID().toString()

        // For example, uid "7", time "1000", UUID "ab-cd" and file "a.jpg" give
        // "/stscli/prod/71000abcd.jpg".
        val ossFilePath = "/stscli/prod/" + uid + formatTime + fileName.replace("-", "") + getFileNameSuffix(uploadFile)
        val objectKey = "comm" + ossFilePath
        var put = PutObjectRequest("fireflylive", objectKey, uploadFile)

        put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                log("OSSProgressCallback->$currentSize / $totalSize")
                GlobalScope.launch(Dispatchers.Main) {
                    ossUploadCallback?.onProgress(uploadFile, currentSize, totalSize)
                }
            }
        }

        put.retryCallback = object : OSSRetryCallback {
            override fun onRetryCallback() {
                log("OSSRetryCallback-")
            }
        }

        // Declared before the call so the completion callbacks can remove this same task from the
        // list.
        var task: OSSAsyncTask<PutObjectResult>? = null

        task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                log("PutObjectUploadSuccess")
                GlobalScope.launch(Dispatchers.Main) {

                    ossUploadCallback?.onFileUploadComplete(uploadFile, objectKey)
                }
                // onAllComplete fires only when this removal leaves the list empty; the batch's
                // tasks are all listed first (ossUpload holds the list while it adds them).
                synchronized(ossSyncTasks) {
                    uploadCompleteFileMap[uploadFile] = ossFilePath
                    ossSyncTasks.remove(task)
                    if (ossSyncTasks.isEmpty()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            ossUploadCallback?.onAllComplete(uploadCompleteFileMap)
                        }
                    }
                }
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                log("onFailure-0")
                GlobalScope.launch(Dispatchers.Main) {
                    log("onFailure-2")
                    ossUploadCallback?.onError(uploadFile, serviceException)
                    log("onFailure-3")
                }
                log("onFailure-1")

                log("ErrorCode" + serviceException?.errorCode)
                log("RequestId" + serviceException?.requestId)
                log("HostId" + serviceException?.hostId)
                log("RawMessage" + serviceException?.rawMessage)
                // Removing the failed task first means cancel only reaches the other uploads.
                synchronized(ossSyncTasks) {
                    ossSyncTasks.remove(task)
                    cancel()
                }
                log("onFailure-4")
            }
        })

        ossSyncTasks.add(task!!)
    }


    /**
     * Returns "." plus the text after the last dot: "photo.png" gives ".png", while "photo",
     * "photo." or an empty name give just ".".
     */
    private fun getFileNameSuffix(filename: String) =
        ".${if (!TextUtils.isEmpty(filename)) {
            val i = filename.lastIndexOf('.')
            if (i > filename.lastIndexOf('/') && i < filename.length - 1) {
                filename.substring(i + 1)
            } else ""
        } else ""}"
}
