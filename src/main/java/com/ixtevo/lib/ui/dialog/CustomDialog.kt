package com.ixtevo.lib.ui.dialog

/** The layout dialog of com.ixtevo.widget under the name the dialogs of this package use. */
typealias CustomDialog<B> = com.ixtevo.widget.CustomDialog<B>
