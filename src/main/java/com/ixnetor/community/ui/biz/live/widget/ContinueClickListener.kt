/*
 * Handles the continue choice: it closes only the confirmation and removes the timer, so the guide
 * stays open until the user acts.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.view.View

import com.ixtevo.constants.DialogID
import com.ixnetor.common.base.BaseApplication

internal class ContinueClickListener(private val root: GuideRootClickListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        root.dialog.baseView?.cancelDialog(DialogID.GIVE_UP_RECHARGE_DIALOG)

        BaseApplication.commonHandler.removeCallbacks(root.dialog.dismissRunnable)
    }
}
