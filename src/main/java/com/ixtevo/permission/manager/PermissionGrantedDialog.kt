/*
 * Fills a two-button layout with the warning and wires its buttons. The start button runs the
 * cancel action. The end button opens this app's details page in system settings and then runs the
 * confirm action.
 */
package com.ixtevo.permission.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.dialog.BaseFireflyDialog
import kotlinx.android.synthetic.main.layout_two_button_dialog.*

/**
 * Tells the user that a permission refused before is needed (the warning), and offers the app's
 * system settings page to grant it. The cancel and confirm actions run after the choice.
 */
class PermissionGrantedDialog(context: Context, private val warning: CharSequence?) : BaseFireflyDialog(context) {
    // Both actions are read only when a button is clicked, so they may be set before or after the
    // dialog is shown; a null action means the button does nothing extra.
    private var confirmAction: Runnable? = null
    private var cancelAction: Runnable? = null

    fun setConfirmAction(action: Runnable?) {
        confirmAction = action
    }

    fun setCancelAction(action: Runnable?) {
        cancelAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_two_button_dialog)
        tv_title.setTextAutoVisibility(null)
        edittext.setTextAutoVisibility(warning)
        btn_start.setClickButtonContent({ cancelAction?.run() }) { FireflyUi.cancelText }
        btn_end.setClickButtonContent({
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the settings
            // screen.
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Runs as soon as settings is launched, before the user comes back, so it cannot
            // assume the permission has been granted yet.
            confirmAction?.run()
        }) { FireflyUi.confirmText }
    }

    companion object {
        @JvmStatic
        fun newInstances(context: Context, warning: CharSequence?) = PermissionGrantedDialog(context, warning)
    }
}
