package com.ixtevo.lib.ui.dialog

/** The dialog-manager interface under the name the dialogs of this package use. */
typealias YzDialogInterface = com.ixtevo.utils.YzDialogInterface
