package com.ixtevo.utils

import android.content.DialogInterface

/**
 * A dialog as the screens' dialog manager handles it. dismissFromHidden marks a dismissal made
 * because the screen went to the background, so the dialog is shown again when it comes back.
 */
interface YzDialogInterface {
    var dismissFromHidden: Boolean

    fun show()

    fun dismiss()

    fun setCancelable(flag: Boolean)

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?)
}
