/*
 * Shows a loading dialog whose image runs a frame animation, with an optional tip text.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.ixtevo.lib.ui.R

class LoadingDialog(context: Context) : BaseFireflyDialog(context) {

    /**
     * Set before onCreate, the value is only stored, because the safe call finds no view; onCreate
     * applies it later. After creation, the text updates at once.
     */
    var loadingTips: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tips)?.text = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading_dialog)

        findViewById<ImageView>(R.id.iv_loading).drawable.let {
            it as AnimationDrawable
        }.start()

        if (!loadingTips.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tips).text = loadingTips
        }
    }

}
