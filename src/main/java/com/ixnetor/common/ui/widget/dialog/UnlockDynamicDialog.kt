/*
 * Shows an unlock prompt built from constructor values: a title, a name with level, an optional
 * count subtitle, an avatar and a level icon. Every view is looked up in onCreate after
 * setContentView, so the lookups depend on that order. Each button runs its optional callback,
 * then asks the BaseView to close the dialog by its DialogID.
 */
package com.ixnetor.common.ui.widget.dialog

import android.os.Bundle
import android.view.View
import com.ixtevo.constants.DialogID
import com.ixtevo.image.ImageLoaderHelper
import com.ixtevo.image.YzImageView
import com.ixtevo.lib.ui.dialog.BaseFireflyDialog
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.lib.ui.widget.FireflyTextView
import com.ixnetor.common.R
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.ui.widget.RichTextWidget
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.UiTool

/**
 * baseView must be non-null here, since its context is asserted non-null for the base dialog; with
 * cancelClick left null, the start button only closes.
 */
class UnlockDynamicDialog(var baseView: BaseView?, var lock: Int, var tvTitle: CharSequence?, var tvName: CharSequence?, var level: Int, private var faceUrl: String?, var confirmLick: (() -> Unit)?, var cancelClick: (() -> Unit)? = null) : BaseFireflyDialog(baseView?.context!!) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unlock_dynamic)
        findViewById<FireflyTextView>(R.id.unlock_title)!!.text = tvTitle
        findViewById<RichTextWidget>(R.id.dialog_unlock_name)!!.text = tvName
        findViewById<RichTextWidget>(R.id.dialog_unlock_name)!!.setLevel(level)
        if (lock > 0) {
            // Every "#COUNT#" token in the resource text is replaced by lock, so lock 3 shows "3"
            // there; zero or below hides the subtitle.
            findViewById<FireflyTextView>(R.id.unlock_sub_title)!!.text = ResourceUtils.getString(R.string.dynamic_unlock_tips).replace("#COUNT#", lock.toString())
        } else {
            findViewById<FireflyTextView>(R.id.unlock_sub_title)!!.visibility = View.GONE
        }
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(faceUrl),
                findViewById<YzImageView>(R.id.head_view),
                R.mipmap.icon_default_avatar, null)
        // If no IProviderHotData singleton is found, the ?. call leaves the level icon unchanged.
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java)?.updateLevelUiIcon(level, findViewById<YzImageView>(R.id.iv_level_icon))
        findViewById<FireflyButton>(R.id.btn_start)!!.setOnClickListener {
            cancelClick?.invoke()
            // A null baseView leaves the dialog open after the callback.
            baseView?.cancelDialog(DialogID.DYNAMIC_UNLOCK_DIALOG)
        }
        // Mirror the rounded button backgrounds for right-to-left layouts
        if (UiTool.isRTL(context)) {
            findViewById<FireflyButton>(R.id.btn_end)!!.setBackgroundResource(R.drawable.selector_row_bg_bottom_round_20_l)
            findViewById<FireflyButton>(R.id.btn_start)!!.setBackgroundResource(R.drawable.selector_row_bg_bottom_round_20_r)
        }
        // Confirm callback runs first, then the same close call.
        findViewById<FireflyButton>(R.id.btn_end)!!.setOnClickListener {
            confirmLick?.invoke()
            baseView?.cancelDialog(DialogID.DYNAMIC_UNLOCK_DIALOG)
        }

    }
}
