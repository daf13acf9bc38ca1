/*
 * Prepares the ByteDance SDK environment and the video engine at startup, then downloads and
 * unzips a resource package only when its md5 differs from the last one stored. init must run
 * before downloadResource or removeCallback, because they read the lateinit dir, preferences and
 * oldMd5, and the lazy download center is built from dir. downloadResource stores the md5, url and
 * caller callback in shared fields. The single shared download callback unzips into dir on IO,
 * then on Main saves the md5 and notifies the caller. Only one caller callback is held, so a new
 * request replaces the previous one.
 */
package com.ixtevo.lib.bytedance.beauty

import android.app.Application
import com.ixtevo.ext.log
import com.ixtevo.ext.logError
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.lib.bytedance.R
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.download.DownloadCenter
import com.prirovio.common.env.Env
import com.ss.ttvideoengine.TTVideoEngine
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.util.ZipUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ByteDanceSdkHelper {

    interface SdkResourceCallback {
        fun onSuccess()
        fun onFail()
    }

    /**
     * The md5 stored under this key lets a package that was already extracted skip the download on
     * later launches.
     */
    private const val SHARE_KEY_RESOURCE_MD5 = "SHARE_KEY_BYTEDANCE_RESOURCE_MD5_VERSION2"
    private lateinit var dir: String
    private var currentDownloadUrl: String = ""
    private var currentMd5: String = ""

    private var sdkResourceCallback: SdkResourceCallback? = null
    /**
     * The md5 of the last package that was extracted successfully, or an empty string if none has
     * been.
     */
    private lateinit var oldMd5: String

    /**
     * Lazy so that the center is built only after init sets dir; using it before init throws
     * because dir is lateinit.
     */
    private val downloadCenter by lazy {
        DownloadCenter(dir)
    }
    private lateinit var sharedPreferenceHelper: YzSharedPreferenceHelper

    fun init(application: Application, resourceDir: String) {
        dir = resourceDir
        sharedPreferenceHelper = YzSharedPreferenceHelper.buildCommonDefault(application)
        oldMd5 = sharedPreferenceHelper.getString(SHARE_KEY_RESOURCE_MD5, "") ?: ""

        // The license copy runs in the background and is not awaited before setupSDKEnv is called;
        // a copy failure is only printed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                FileUtil.copyAssetFile(application.assets, "byte_license.lic", resourceDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Env.setupSDKEnv(object : Env.SdkContextEnv {
            override fun getApplicationContext(): Application {
                return application
            }

            override fun getAppName(): String {
                return application.getString(R.string.app_name)
            }

            override fun getAppID(): String {
                return "YOUR_APP_ID"
            }

            override fun getAppRegion(): String {
                return "china"
            }

            override fun getUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler {
                return Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace() }
            }

            override fun getLicenseFileName(): String {
                return "byte_license.lic"
            }

            override fun getLicenseDir(): String {
                return resourceDir
            }

        })

        val videoCacheDirFile = File(application.cacheDir, "video_cache")
        if (!videoCacheDirFile.exists()) {
            videoCacheDirFile.mkdirs()
        }
        // option 0: video cache path, option 1: max cache size
        TTVideoEngine.setStringValue(0, videoCacheDirFile.absolutePath)
        TTVideoEngine.setIntValue(1, 300 * 1024 * 1024) // 300M

        // A failure to start the data loader is only printed, so init still completes.
        try {
            TTVideoEngine.startDataLoader(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun downloadResource(url: String, md5: String, sdkResourceCallback: SdkResourceCallback?, forceDownload: Boolean = false) {
        // For example, unless forceDownload is set, a stored "abc" and an incoming "abc" report
        // success at once and start no download.
        if (!forceDownload && oldMd5 == md5) {
            log("没有更新新的resource文件")
            sdkResourceCallback?.onSuccess()
            return
        }
        currentMd5 = md5
        currentDownloadUrl = url
        this.sdkResourceCallback = sdkResourceCallback
        val resourceUrl = ResourceUrlGetter.getResourceUrl(url)
        // All downloads share the one callback field, and on completion it saves whatever
        // currentMd5 holds at that moment.
        downloadCenter.download(resourceUrl, callback, md5, 3, false)
    }

    /**
     * The caller callback is cleared first, so results that are still in flight notify no one.
     */
    fun removeCallback() {
        sdkResourceCallback = null
        downloadCenter.removeCallback(callback, currentDownloadUrl, false)
    }

    private val callback = object : DownloadCenter.DownloadCallback {
        override fun onDownload(event: DownloadCenter.DownloadEvent, totalSize: Long, downloadedSize: Long, savePathOrMsg: String) {
            if (event == DownloadCenter.DownloadEvent.EVENT_DOWNLOAD_SUCCESSFUL) {
                GlobalScope.launch(Dispatchers.IO) {
                    // Extraction runs on IO, and the result handling moves to Main so the
                    // preference write, the oldMd5 update and the callbacks all happen there.
                    val success = ZipUtils.unZip(savePathOrMsg, dir, true)
                    GlobalScope.launch(Dispatchers.Main) {
                        if (success) {
                            // The md5 is saved only after a successful unzip, so a failed
                            // extraction is downloaded again on the next call.
                            sharedPreferenceHelper.write(SHARE_KEY_RESOURCE_MD5, currentMd5)
                            oldMd5 = currentMd5
                            sdkResourceCallback?.onSuccess()
                        } else {
                            this@ByteDanceSdkHelper.logError("解压失败")
                            sdkResourceCallback?.onFail()
                        }
                    }
                }
            } else if (event == DownloadCenter.DownloadEvent.EVENT_DOWNLOAD_FAIL) {
                this@ByteDanceSdkHelper.logError("下载失败EVENT_DOWNLOAD_FAIL")
                sdkResourceCallback?.onFail()
            }
        }
    }
}
