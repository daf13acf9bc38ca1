/*
 * Holds shared default cancel and confirm button labels, changeable only through
 * updateDefaultUiText.
 */
package com.ixtevo.lib.ui

object FireflyUi {
    var confirmText = ""
        private set
    var cancelText = ""
        private set

    fun updateDefaultUiText(cancelText: String, confirmText: String) {
        FireflyUi.cancelText = cancelText
        FireflyUi.confirmText = confirmText
    }
}
