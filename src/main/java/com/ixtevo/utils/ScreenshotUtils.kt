/*
 * Captures one screenshot through the MediaProjection API in three hand-offs. startOnScreenShot
 * asks the user for capture consent and stores the callback. The host's activity result is passed
 * to onScreenshotResult, which forwards the grant to a caller-chosen Service started in the
 * foreground. That service's start command calls onServiceCommandStart, which posts a
 * notification, mirrors the screen into an ImageReader and turns the first frame into a Bitmap.
 * The bitmap, or null on failure, reaches the stored callback on the main thread, after which the
 * single callback slot is cleared and the service leaves the foreground.
 */
package com.ixtevo.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ixtevo.log.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ScreenshotUtils {

    /**
     * Request code matched in onScreenshotResult; results carrying any other code are ignored
     * there.
     */
    private const val REQUEST_CODE = 273
    private const val ACTION_SCREEN_SHOT = "ScreenshotUtils.ACTION_SCREEN_SHOT"
    private const val EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE"
    private const val EXTRA_SCREEN_DATA = "EXTRA_SCREEN_DATA"

    private lateinit var notificationManager: NotificationManager
    /**
     * Only one request can be pending: a new startOnScreenShot call replaces any callback not yet
     * invoked.
     */
    private var callback: ((Bitmap?) -> Unit)? = null

    /**
     * Launches the system consent screen from the fragment when one is given, otherwise from the
     * activity; the result returns to that host's onActivityResult, which must pass it to
     * onScreenshotResult.
     */
    fun startOnScreenShot(fragment: Fragment?, activity: Activity?, callback: (Bitmap?) -> Unit) {
        this.callback = callback
        if (fragment != null) {
            // Throws if the fragment has no context or the service lookup does not yield a
            // MediaProjectionManager.
            val mediaProjectionManager =
                fragment.context?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                    ?: throw TypeCastException("null cannot be cast to non-null type android.media.projection.MediaProjectionManager")
            fragment.startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_CODE
            )
        } else {
            val mediaProjectionManager =
                activity?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                    ?: throw TypeCastException("null cannot be cast to non-null type android.media.projection.MediaProjectionManager")
            // When both arguments are null, the safe call above yields null and the exception is
            // thrown before this line is reached.
            activity!!.startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_CODE
            )
        }
    }

    /**
     * Does nothing for other request codes; on a match it starts the given service in the
     * foreground, carrying the result code and the consent Intent, which may be null if the user
     * declined.
     */
    fun onScreenshotResult(
        context: Context,
        resultCode: Int,
        requestCode: Int,
        data: Intent?,
        clazz: Class<out Service>
    ) {
        if (requestCode == REQUEST_CODE) {
            Intent(context, clazz).apply {
                action = ACTION_SCREEN_SHOT
                putExtra(EXTRA_RESULT_CODE, resultCode)
                putExtra(EXTRA_SCREEN_DATA, data)
                ContextCompat.startForegroundService(context, this)
            }
        }

    }

    /**
     * Returns false for intents not sent by onScreenshotResult so the service can handle them
     * itself; true means the intent was consumed here.
     */
    fun onServiceCommandStart(
        context: Service,
        serviceIntent: Intent,
        noticeIntentClass: Class<out Activity>?,
        noticeIcon: Int
    ): Boolean {
        if (serviceIntent.action != ACTION_SCREEN_SHOT) return false
        // Runs first because a service started with startForegroundService must call
        // startForeground promptly, which createNotificationChannel does.
        createNotificationChannel(context, noticeIntentClass, noticeIcon)
        val resultCode = serviceIntent.getIntExtra(EXTRA_RESULT_CODE, -1)
        // Without consent data no capture is attempted; the callback receives null and the service
        // leaves the foreground.
        val data = serviceIntent.getParcelableExtra<Intent?>(EXTRA_SCREEN_DATA)
        if (data == null) {
            callback?.invoke(null)
            callback = null
            context.stopForeground(true)
            return true
        }
        val mediaProjectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val point = Point()
        // Real size includes the system bars, so the virtual display and the reader cover the
        // whole physical screen.
        display.getRealSize(point)
        val screenWidth = point.x
        val screenHeight = point.y
        val screenDpi = displayMetrics.densityDpi
        // Holds up to two frames; acquireLatestImage below discards older ones.
        val imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2)
        val handler = Handler()
        mediaProjection.createVirtualDisplay(
            "screen-mirror",
            screenWidth,
            screenHeight,
            screenDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
            imageReader.surface,
            null,
            handler
        )
        // The listener removes itself on the first frame so only one capture runs, then waits 800
        // ms on the handler before reading, giving the mirrored display time to settle.
        imageReader.setOnImageAvailableListener({ reader ->
            reader.setOnImageAvailableListener(null, handler)
            GlobalScope.launch {
                runCatching {
                    handler.postDelayed(
                        {
                            val image = reader.acquireLatestImage()
                            val planes = image.planes
                            val buffer = planes[0].buffer
                            val pixelStride = planes[0].pixelStride
                            val rowStride = planes[0].rowStride
                            // Buffer rows can be wider than the image: with width 1080,
                            // pixelStride 4 and rowStride 4352, rowPadding is 32 bytes, so the
                            // bitmap is made 1088 pixels wide to match the buffer layout and is
                            // later cropped to 1080.
                            val rowPadding = rowStride - pixelStride * screenWidth
                            val bitmap = Bitmap.createBitmap(
                                screenWidth + rowPadding / pixelStride,
                                screenHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            bitmap.copyPixelsFromBuffer(buffer)
                            image.close()
                            reader.close()
                            // Rows may be padded, so crop the bitmap back to the screen width
                            val realSizeBitmap =
                                Bitmap.createBitmap(bitmap, 0, 0, screenWidth, bitmap.height)
                            bitmap.recycle()
                            // The callback runs on the main thread; clearing it afterwards keeps a
                            // later frame or failure from invoking it a second time.
                            GlobalScope.launch(Dispatchers.Main) {
                                callback?.invoke(realSizeBitmap)
                                callback = null
                                context.stopForeground(true)
                            }
                            mediaProjection.stop()
                            imageReader.surface.release()
                        },
                        800
                    )
                }.onFailure {
                    // Only exceptions thrown while scheduling the delayed read land here; errors
                    // inside the delayed block are not caught by this runCatching.
                    it.printStackTrace()
                    GlobalScope.launch(Dispatchers.Main) {
                        callback?.invoke(null)
                        callback = null
                        context.stopForeground(true)
                    }
                }
            }
        }, handler)

        return true
    }

    /**
     * Builds the notification a foreground service requires, opening intentActivity when tapped if
     * one is given, and on API 26 and above registers the low-importance channel it names before
     * startForeground.
     */
    private fun createNotificationChannel(service: Service, intentActivity: Class<out Activity>?, noticeIcon: Int) {
        val builder = Notification.Builder(service)
        val pendingIntent: PendingIntent? = if (intentActivity != null) {
            val nfIntent = Intent(service, intentActivity)
            PendingIntent.getActivity(service, 0, nfIntent, 0)
        } else {
            null
        }
        builder.setContentIntent(pendingIntent)
        val icon = BitmapFactory.decodeResource(service.resources, noticeIcon)
        builder.setLargeIcon(icon)
        builder.setSmallIcon(noticeIcon)
        builder.setAutoCancel(true)
        builder.setContentText(service.getString(R.string.room_capture) + "...")
        builder.setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("notification_id")
        }
        val notification = builder.build()
        if (Build.VERSION.SDK_INT >= 26) {
            val channel =
                NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW)
            // The manager is looked up once and reused on later captures.
            if (!::notificationManager.isInitialized) {
                notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            notificationManager.createNotificationChannel(channel)
        }
        service.startForeground(110, notification)
    }
}
