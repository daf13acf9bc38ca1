/*
 * Uploads local files to OSS in two stages: an HTTP request for STS credentials, then, on success,
 * one OSS client that hands every path to the current UploadTask. That task holds the request's
 * disposable and the callback, so cancelUpload and removeOssUploadCallback act through it.
 */
package com.ixtevo.lib.oss

import android.content.Context

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.ixtevo.entity.AliAuthBean
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//oss上传文件
class OssUploadHelper {

    /**
     * Replaced on every uploadFile call; it holds the credential request and the file uploads so
     * that cancel can stop them.
     */
    private var uploadTask: UploadTask? = null
    private var ossUploadCallback: OssUploadCallback?=null

    /**
     * Clears the callback both here and in the running task, so no further events reach the old
     * listener.
     */
    fun removeOssUploadCallback(){
        ossUploadCallback=null
        uploadTask?.ossUploadCallback=ossUploadCallback
    }

    fun uploadFile(
        application: Context, uid: String, uploadFile: Array<String>, callback:
        OssUploadCallback? = null
    ) {
        this.ossUploadCallback = callback
        // answered on the main thread, after uploadTask below is set (a worker thread could answer first)
        var task: UploadTask? = null
        val disposable = OssHttpUtils.getAliOssAuth().subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<AliAuthBean>() {
            override fun onSuccess(bean: AliAuthBean) {
                // A delivered reply can still be a failure; its message becomes the error, with a
                // null file path since no file was started.
                if (bean.httpRequestSuccess()) {
                    ossUpload(bean, application, uid, uploadFile,task!!)
                } else {
                    ossUploadCallback?.onError(null, RuntimeException(bean.msg))
                }
            }
        })
        // Posted to the main dispatcher so the start event runs on the UI thread, whatever thread
        // calls uploadFile.
        GlobalScope.launch(Dispatchers.Main) { ossUploadCallback?.onUploadStart() }
        task = UploadTask(disposable,ossUploadCallback)
        uploadTask = task
    }

    fun cancelUpload() {
        uploadTask?.cancel()
    }

    private fun ossUpload(aliAuthBean: AliAuthBean, application: Context, uid: String, uploadFiles: Array<String>,uploadTask: UploadTask) {
        //初始化
        val provider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
            aliAuthBean.result?.accessKeyId,
            aliAuthBean.result?.accessKeySecret,
            aliAuthBean.result?.securityToken
        )

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒
        conf.socketTimeout = 15 * 1000 // socket超时15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数2次
        OSSLog.enableLog() //开启日志

        // 使用传输加速的 endpoint, unless the host cache names another
        val endpoint = application.getSharedPreferences("host_cache", Context.MODE_PRIVATE)
            .getString("oss_endpoint", null) ?: "https://oss-accelerate.aliyuncs.com"
        val oss: OSS = OSSClient(application, endpoint, provider, conf)

        // 开启客户端进行上传任务
        synchronized(uploadTask.ossSyncTasks) {
            for (uploadFile in uploadFiles) {
                // All files share one client and one credential set; each path is queued together with
                // the uid.
                uploadTask.addTask(oss, uploadFile, uid)
            }
        }
    }

    companion object {
        fun log(msg: String) {
            LogUtils.e("OssUploadHelper->$msg")
        }
    }
}
