/*
 * Full-size overlay shown over live video while it loads or while the anchor has paused. It holds
 * a background image (an avatar or bitmap), a centre loading or pause icon, and a tip line.
 * loadingType selects the NORMAL or PK variant, and setting it resets the background, so set the
 * type before calling showLoading or showPause. Both of those make the view visible and swap the
 * centre icon and tip; cancel hides the view again. Every call looks up its child views by id in
 * the inflated layout instead of keeping references to them.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.ImageUtil
import com.ixtevo.utils.LogUtils
import com.ixnetor.community.R

class LiveLoadingView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_loading2, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_live_loading2, this)
    }

    fun setBlurAvatarUrl(url: String) {
        // The avatar is fetched through the Fresco cache as a bitmap and applied in the callback;
        // a default avatar is first replaced by a bundled resource.
        FrescoImageLoader.getFrescoCacheBitmap(replaceDefaultAvatar(url), context, true
        ) { bitmap ->
            this.findViewById<ImageView>(R.id.iv_bg).setImageBitmap(bitmap)
        }
    }

    private fun replaceDefaultAvatar(url: String): String {
        return if (FrescoImageLoader.isDefaultAvatar(url)) "res://mipmap/2131559803" else url
    }

    fun setBlurBitmap(bitmap: Bitmap?, isBlur: Boolean) {
        // A null bitmap leaves the current background unchanged.
        if (bitmap != null) {
            findViewById<ImageView>(R.id.iv_bg).setImageBitmap(if (!isBlur) ImageUtil.getBlurBitmap(bitmap, 10) else bitmap)
        }
    }


    private fun showLoadingAnimation() {
        findViewById<ImageView>(R.id.iv_loading).setImageResource(R.drawable.anim_live_loading_new1)
        // The cast assumes the resource set on the previous line inflates to an AnimationDrawable;
        // start then plays its frames.
        val frameAnim = findViewById<ImageView>(R.id.iv_loading).drawable as AnimationDrawable
        frameAnim.start()
    }

    fun showPause() {
        show()
        when (loadingType) {
            LoadingType.PK -> findViewById<ImageView>(R.id.iv_loading).setImageResource(R.mipmap.icon_live_pause_small)
            else -> {
                findViewById<ImageView>(R.id.iv_loading).setImageResource(R.mipmap.icon_live_pause)
            }
        }
        log("showPause" + loadingType.name)
        // Alpha is forced back to 1 because NORMAL loading hides the tip with alpha 0.
        findViewById<TextView>(R.id.tv_loading_tip).setAlpha(1f)
        findViewById<TextView>(R.id.tv_loading_tip).setText(R.string.tips_anchor_pause_and_come_back_soon)
        requestLayout()
    }

    private fun log(msg: String) {
        LogUtils.i("liveLoadingView->$msg")
    }

    var loadingType = LoadingType.NORMAL
        set(value) {
            field = value
            findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.broadcast_live_bg)
        }

    fun showLoading(seekLoading: Boolean) {
        log("showLoading - >seekLoading:$seekLoading")
        // Seek loading hides the background image, leaving only the animated icon visible.
        findViewById<ImageView>(R.id.iv_bg).visibility = if (seekLoading) GONE else VISIBLE
        show()
        when (loadingType) {
            LoadingType.PK -> {
                showLoadingAnimation()
                findViewById<TextView>(R.id.tv_loading_tip).setAlpha(1f)
                findViewById<TextView>(R.id.tv_loading_tip).setText(R.string.av_connecting)
            }
            LoadingType.NORMAL -> {
                showLoadingAnimation()
                findViewById<TextView>(R.id.tv_loading_tip).setAlpha(0f)
            }
        }
    }

    fun cancel() {
        visibility = GONE
        log("cancel")
    }

    private fun show() {
        visibility = VISIBLE
    }

    enum class LoadingType {
        NORMAL, PK
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogUtils.i("LiveLoadingView->onMeasure->")
    }
}
