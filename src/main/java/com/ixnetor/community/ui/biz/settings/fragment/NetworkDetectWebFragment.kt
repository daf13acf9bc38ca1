/*
 * Loads a network-detection page in a WebView from a URL passed through the FragmentIntent, and
 * turns leaving the page into a screen capture. Pressing back or the title bar's left view starts
 * a capture instead of closing. On Lollipop and later, the captured bitmap is written as a JPEG on
 * an IO coroutine. Its path is then posted on the event bus from the main thread before the
 * fragment finishes. Older systems only show a toast and finish. onActivityResult hands the
 * capture-permission result to ScreenshotUtils, which is what produces the bitmap callback.
 */
package com.ixnetor.community.ui.biz.settings.fragment

import android.graphics.Bitmap
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.entity.eventbus.OnNetworkDetectScreenShotEvent
import com.ixtevo.utils.ScreenshotUtils
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.callback.SimpleWebViewListener
import com.ixnetor.common.util.DirManager
import com.ixnetor.common.util.ImageUtil
import com.ixnetor.community.R
import com.ixnetor.community.databinding.FragmentWebNetworkDetectBinding
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.service.YzService
import com.ixnetor.community.util.YzToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkDetectWebFragment : YzBaseFragment<FragmentWebNetworkDetectBinding, NullModel, NullPresenter>() {
    /**
     * Must equal the literal key used in getFragmentIntent, or detectUrl reads nothing.
     */
    private val NETWORK_DETECT_URL = "network_detect_url"

    companion object {
        fun getFragmentIntent(url: String): FragmentIntent {
            val payIntent = FragmentIntent(NetworkDetectWebFragment::class.java)
            payIntent.putString("network_detect_url", url)
            return payIntent
        }
    }

    /**
     * Lazy, so the intent is read only on first use in onViewCreated rather than at construction.
     */
    private val detectUrl by lazy { intent.getString(NETWORK_DETECT_URL) }
    override fun getLayoutId(): Int = R.layout.fragment_web_network_detect

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            webNetDetect.initData(this@NetworkDetectWebFragment, detectUrl, object : SimpleWebViewListener() {
                // Page titles are ignored, so the title bar keeps its own text.
                override fun onTitleReceived(title: String?, fromJs: Boolean) {}
            }, true, true)
            webNetDetect.setSupportScreenWidth()
            //截屏操作
            yzTitleBar.leftView.setOnClickListener { startScreenShot() }
        }
    }

    private fun startScreenShot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The lambda runs only after a capture succeeds and receives the captured bitmap.
            ScreenshotUtils.startOnScreenShot(this, null) { bitmap ->
                GlobalScope.launch(Dispatchers.IO) {
                    //截屏文件夹存储路径
                    val dirPath = DirManager.getCacheDir("network_detect")
                    val dirAbsPath = dirPath.absolutePath
                    //截屏文件名称
                    val dirFileName = System.currentTimeMillis().toString() + ".jpg"
                    ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, dirFileName, dirAbsPath, 100)
                    // Rebuilds the full path from the same directory and name passed to
                    // saveBitmap2file, so listeners get the file just written.
                    val dirFile = dirAbsPath + File.separator + dirFileName
                    //通过eventBus发送截屏文件路径
                    withContext(Dispatchers.Main) {
                        EventBus.get().post(OnNetworkDetectScreenShotEvent(dirFile))
                        finish()
                    }
                }
            }
        } else {
            YzToastUtils.show(R.string.low_version_screenshot)
            finish()
        }
    }

    /**
     * Returning true consumes the back press; the page closes only through startScreenShot's
     * finish().
     */
    override fun onBackPressed(): Boolean {
        startScreenShot()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no result data there is nothing to pass on, so the capture callback never
            // fires.
            if (data == null) return
            // Returns quietly if the fragment is already detached.
            ScreenshotUtils.onScreenshotResult(context ?: return, resultCode, requestCode, data, YzService::class.java)
        }
    }
}
