/*
 * Dialog that shows a screenshot from a local file path. Its feedback button hands that same path
 * to the customer service fragment and then closes the dialog by its id.
 */
package com.ixnetor.community.ui.widget.dialog

import android.os.Bundle
import android.widget.TextView

import com.ixtevo.constants.DialogID
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.lib.ui.dialog.BaseFireflyDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.R
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment

/**
 * baseView must be non-null at construction, because its context is force-unwrapped for the base
 * dialog.
 */
class NetworkDetectShotResultDialog(baseView: BaseView?, screenShotFilePath: String?) : BaseFireflyDialog(baseView?.context!!) {
    var baseView: BaseView? = baseView
    private var screenShotFilePath: String? = screenShotFilePath

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_network_detect_result)

        val ivResult = findViewById<FrescoImageView>(R.id.iv_result)
        FrescoImageLoader.showImageWithAttribute(ivResult, "file://$screenShotFilePath")

        findViewById<TextView>(R.id.tv_feedback_result).setOnClickListener {
            KeFuFragment.startDefault(baseView, screenShotFilePath)
            baseView?.cancelDialog(DialogID.NETWORK_DETECT_RESULT)
        }
    }
}
