/*
 * Opens a confirmation dialog when the guide's root is tapped. It registers that dialog as
 * GIVE_UP_RECHARGE_DIALOG so the timer and the button listeners can cancel it by ID.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.view.View

import com.ixtevo.constants.DialogID
import com.ixnetor.common.util.DialogUtils2
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R

internal class GuideRootClickListener(val dialog: RoomSendGiftGuideDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // With a null baseView nothing runs, because a safe call skips evaluating its arguments.
        dialog.baseView?.showDialog(
            DialogUtils2.getMultiButtonDialog(
                dialog.baseView?.context!!,
                ResourceUtils.getString(R.string.give_up_recharge_hint),
                "",
                ResourceUtils.getString(R.string.give_up),
                ResourceUtils.getString(R.string.continue_first_recharge),
                GiveUpClickListener(this),
                ContinueClickListener(this)
            ), DialogID.GIVE_UP_RECHARGE_DIALOG
        )
    }
}
