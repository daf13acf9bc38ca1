/*
 * Downloads an update APK in the background, shows its progress in one notification, and then
 * opens the installer or offers a retry. download marks the shared UpdateHelper state as
 * downloading and starts a DownloadTask. The task keeps this manager registered on the event bus
 * for its lifetime, streams the file through FileUtil, throttles progress text to 5-point steps,
 * and posts the finishing UI work to the handler. Every notification shares one builder and one
 * id, so each call replaces the previous one. Network callbacks and events resume a pending
 * download through UpdateHelper only when Wi-Fi is present.
 */
package com.ixnetor.community.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.eventbus.NetworkEvent
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.MD5Utils
import com.ixtevo.utils.PkgUtils
import com.ixtevo.utils.SystemTool
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.service.YzService
import com.ixnetor.community.util.FileDirManager

import java.io.File
import java.util.concurrent.Executors

class UpdateVersionDownloadManager(internal val context: Context) {

    /**
     * Start, progress, success and failure all notify with this id, so each message overwrites the
     * last instead of stacking.
     */
    private val notifyId = 0x66
    /**
     * Shared by showNotification and updateNotification; the latter changes only ticker, title and
     * text, so icon, intent and channel stay as the last showNotification left them.
     */
    private val notifyBuilder: Notification.Builder by lazy {
        Notification.Builder(context)
    }
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Bound to the Looper of the constructing thread, which must have one; the success and failure
     * callbacks post their UI work here and skip it if this is null.
     */
    internal var handler: Handler? = Handler() //获得当前线程的一个句柄，用来处理消息对列

    init {
        // NetworkCallback needs API 21, so older devices get no callback-driven resume from here.
        if (Build.VERSION.SDK_INT >= 21) {
            ConnectivityManagerHelper.getInstance().requestNetwork(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    LogUtils.i("network_onAvailable---->")

                    // Resuming only on Wi-Fi keeps the download from continuing over other
                    // connection types.
                    if (SystemTool.isWiFi(context)) {
                        UpdateHelper.retryContinueDownloadApk(context)
                    }
                }
            })
        }
    }

    /**
     * Only delivered while a DownloadTask has this manager registered, i.e. from onPreExecute
     * until onPostExecute or onCancelled; events with networkType 3 are ignored.
     */
    @Subscribe fun onEventNetworkEvent(event: NetworkEvent) {
        // Resume the pending download once a Wi-Fi connection is available
        if (event.networkType != 3) {
            if (SystemTool.isWiFi(context)) {
                UpdateHelper.retryContinueDownloadApk(context)
            }
        }
    }

    internal fun log(msg: String) {
        LogUtils.i("UpdateVersionDownloadManager-》 $msg")
    }

    fun download(url: String) {
        // State 1 is set before the task starts; the listener later sets 2 on success or 3 on
        // failure.
        UpdateHelper.getInstance().downLoadState = 1
        // A new cached pool per call means the task does not queue behind other AsyncTasks on the
        // default serial executor.
        DownloadTask(url).executeOnExecutor(Executors.newCachedThreadPool(), url)
    }

    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    inner class DownloadTask(private val url: String) : AsyncTask<String, String, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Registered here and unregistered in both onPostExecute and onCancelled, because a
            // cancelled task runs onCancelled instead of onPostExecute.
            EventBus.get().register(this@UpdateVersionDownloadManager)
            log("准备下载：$url")

            // A null intent means tapping the progress notification does nothing.
            showNotification(null, ResourceUtils.getString(R.string.new_version_downloading)
                    , ResourceUtils.getString(R.string.ya_bo)
                    , ResourceUtils.getString(R.string.new_version_download) + " 0%")
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(* values)

            updateNotification(ResourceUtils.getString(R.string.new_version_downloading)
                    , ResourceUtils.getString(R.string.ya_bo)
                    , values[0])
        }

        override fun doInBackground(vararg params: String): String? {
            log("开始下载")
            // Captured by the listener below and used to throttle progress updates.
            var lastProgress = 0

            FileUtil.downloadFile(getDownloadApkFile(url),
                    url,
                    object : FileUtil.FileDownloadListener {
                        // Always false, so this listener never asks FileUtil to stop.
                        override fun stop(): Boolean = false

                        override fun onCancel() {
                        }

                        override fun onProgressUpdate(totalSize: Long, downloadSize: Long) {
                            // For totalSize 2000 and downloadSize 130, 130.0/2000*100 = 6.5,
                            // truncated to 6; with lastProgress 0 the gap is 6 >= 5, so "6%" is
                            // published and lastProgress becomes 6.
                            val progress = (downloadSize * 1.0 / totalSize * 100).toInt()
                            if (progress - lastProgress >= 5) {
                                publishProgress(ResourceUtils.getString(R.string.new_version_download) + "$progress" + "%")
                                lastProgress=progress
                            }
                        }

                        override fun success() {
                            log("下载成功")
                            UpdateHelper.getInstance().downLoadState = 2
                            // The listener may run on the background thread, so launching the
                            // installer and updating the notification are posted to the handler's
                            // thread; the notification's tap reopens the same installer.
                            handler?.post {
                                val installApk = PkgUtils.installApk(context, getDownloadApkFile(url).absolutePath)
                                context.startActivity(installApk)
                                showNotification(getInstallApkPendingIntent(url)
                                        , ResourceUtils.getString(R.string.new_version)
                                        , ResourceUtils.getString(R.string.ya_bo)
                                        , ResourceUtils.getString(R.string.download_succ_click_install))
                            }
                        }

                        override fun onFail() {
                            log("下载失败")

                            handler?.post {
                                showNotification(getRetryDownloadPendingIntent()
                                        , ResourceUtils.getString(R.string.new_version)
                                        , ResourceUtils.getString(R.string.download_fail)
                                        , ResourceUtils.getString(R.string.download_fail_click_retry))
                            }

                            // cancel(true) makes onCancelled run, which unregisters from the event
                            // bus.
                            UpdateHelper.getInstance().downLoadState = 3
                            cancel(true)
                        }
                    })
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            EventBus.get().unregister(this@UpdateVersionDownloadManager)
        }

        override fun onCancelled(result: String?) {
            super.onCancelled(result)
            EventBus.get().unregister(this@UpdateVersionDownloadManager)
        }
    }

    internal fun showNotification(pendingIntent: PendingIntent?, trackText: String?, title: String?, content: String?) {
        log("showNotification trackText->$trackText title->$title content->$content 是否在主线程：${isMainThread()}")

        // Picks the small icon by API level.
        val resId: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resId = R.mipmap.above_lollipop_icon
        } else {
            resId = R.mipmap.ic_share_default
        }

        notifyBuilder.setWhen(System.currentTimeMillis())
        notifyBuilder.setSmallIcon(resId)
        notifyBuilder.setTicker(trackText)
        notifyBuilder.setContentTitle(title)
        notifyBuilder.setContentText(content)
        notifyBuilder.setContentIntent(pendingIntent)
        // Keeps the frequent progress updates from sounding or vibrating again.
        notifyBuilder.setOnlyAlertOnce(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id is the package name, matching the channel created below.
            notifyBuilder.setChannelId(context.packageName)
        }

        notifyBuilder.build().let { notification ->
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every call; re-creating an existing channel id does not change its
                // importance, so the low, silent, vibration-free settings apply when it is first
                // created.
                val channel = NotificationChannel(context.packageName, ResourceUtils.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                channel.importance = NotificationManager.IMPORTANCE_LOW
                channel.canBypassDnd()
                channel.setBypassDnd(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                channel.enableVibration(false)
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(notifyId, notification)
        }
    }

    internal fun getInstallApkPendingIntent(downloadURL: String): PendingIntent {
        val installApk = PkgUtils.installApk(context, getDownloadApkFile(downloadURL).absolutePath)
        // Flags 0 means an existing matching PendingIntent is reused, not replaced.
        return PendingIntent.getActivity(context, 0, installApk, 0)
    }

    internal fun getRetryDownloadPendingIntent(): PendingIntent {
        val intent = Intent(context, YzService::class.java)
        intent.action = "com.ixnetor.community.service.DOWNLOAD_NEW_VERSION"
        // The retry URL comes from UpdateHelper's last version request, not from the url given to
        // download.
        intent.putExtra("extra_download_url", UpdateHelper.getInstance().versionUpdateRequest.result.downurl)

        return PendingIntent.getService(context, 0, intent, 0)
    }

    internal fun getDownloadApkFile(url: String): File {
        // The name is a 16-byte MD5 of app version plus URL, so the same version and URL always
        // map to the same file, and a new app version yields a new name.
        return File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_NEW_APK) + "/" + MD5Utils.getMD5Str16byte(AccountInfoUtils.getAppversion() + url) + ".apk")
    }

    internal fun updateNotification(trackText: String?, title: String?, content: String?) {
        // Called from onProgressUpdate, on the main thread.
        log("updateNotification trackText->$trackText title->$title content->$content 是否在主线程：${isMainThread()}")

        notifyBuilder.setTicker(trackText)
        notifyBuilder.setContentTitle(title)
        notifyBuilder.setContentText(content)
        notificationManager.notify(notifyId, notifyBuilder.build())
    }
}
