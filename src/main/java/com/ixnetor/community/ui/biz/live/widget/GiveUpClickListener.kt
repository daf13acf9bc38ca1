/*
 * Handles the give-up choice: it closes the confirmation, then the guide, and removes the guide's
 * auto-close timer from the shared handler.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.view.View

import com.ixtevo.constants.DialogID
import com.ixnetor.common.base.BaseApplication

internal class GiveUpClickListener(private val root: GuideRootClickListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        root.dialog.baseView?.cancelDialog(DialogID.GIVE_UP_RECHARGE_DIALOG)
        root.dialog.baseView?.cancelDialog(DialogID.FIRST_RECHARGE_GUIDE_DIALOG)
        BaseApplication.commonHandler.removeCallbacks(root.dialog.dismissRunnable)
    }
}
