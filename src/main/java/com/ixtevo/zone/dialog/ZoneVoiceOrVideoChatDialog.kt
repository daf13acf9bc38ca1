/*
 * A width-fitted dialog that offers a voice call or a video call, each shown with its price or a
 * free label. Tapping either option plays its calling animation and then fires the matching
 * callback; the caller must assign that callback before the tap for anything further to happen.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import androidx.databinding.ViewDataBinding
import com.ixtevo.widget.CustomDialog
import com.ixtevo.zone.R
import com.ixnetor.common.util.ResourceUtils
import kotlinx.android.synthetic.main.dialog_vocal_video_chat.*

class ZoneVoiceOrVideoChatDialog(context: Context, private val voicePrice: Int? = 0, val videoPrice: Int? = 0) : CustomDialog<ViewDataBinding>(R.layout.dialog_vocal_video_chat, context)  {

    var onVocalCallingClick: (() -> Unit) ?= null

    var onVideoCallingClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    override fun initView() {
        // Only a price of exactly 0 counts as free: it clears the drawables around the text and
        // shows the free string. Any other value, for example 30, is put into zone_calling_price
        // and parsed as HTML.
        tv_voice_price.text = if (voicePrice == null || voicePrice != 0) {
            Html.fromHtml(context.getString(R.string.zone_calling_price, "${voicePrice}"))
        } else {
            tv_voice_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            ResourceUtils.getString(R.string.price_free)
        }

        // Uses the same rule as the voice price, applied to videoPrice.
        tv_video_price.text = if (videoPrice == null || videoPrice != 0) {
            Html.fromHtml(context.getString(R.string.zone_calling_price, "${videoPrice}"))
        } else {
            tv_video_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            ResourceUtils.getString(R.string.price_free)
        }

        webp_voice_chat_calling.setOnClickListener {
            // The asset is set and played on each tap before the callback runs, so the animation
            // plays even when onVocalCallingClick is null.
            webp_voice_chat_calling.setAssetName("zone_vocal_chat_calling")
            webp_voice_chat_calling.startAnimation()
            onVocalCallingClick?.invoke()
        }

        webp_video_chat_calling.setOnClickListener {
            webp_video_chat_calling.setAssetName("zone_video_chat_calling")
            webp_video_chat_calling.startAnimation()
            onVideoCallingClick?.invoke()
        }
    }
}
