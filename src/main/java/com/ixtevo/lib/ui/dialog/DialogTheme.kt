/*
 * Groups style variants for single-button and list-button dialogs as nested enums.
 */
package com.ixtevo.lib.ui.dialog

class DialogTheme {
    enum class SingleButtonDialogTheme {
        NORMAL, ROUND_BUTTON
    }

    enum class ListButtonDialogTheme {
        NORMAL, ROUND_BUTTON, CHECK
    }
}
