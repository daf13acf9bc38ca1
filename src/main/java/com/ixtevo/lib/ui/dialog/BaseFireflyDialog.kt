/*
 * Base dialog that builds its content in onCreate through the overridable setContentView hook, and
 * can pin its window to the bottom at full screen width. Subclasses wire buttons through
 * setClickButtonContent, which runs the caller's action and then dismisses unless clickDismiss is
 * false. After attachLifecycleOwner, an owner pause hides a showing dialog and the next resume
 * shows it again. dismissByLifecycle records that the owner, not the user, caused the dismissal.
 */
package com.ixtevo.lib.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton

open class BaseFireflyDialog(
    context: Context,
    theme: Int = R.style.themeFireflyDialog_ltr
) : Dialog(context, theme),
    LifecycleObserver, YzDialogInterface {
    override var dismissFromHidden: Boolean = false
    /**
     * Only onOwnerPause sets this, so a resume reshows the dialog only if that pause closed it.
     */
    private var dismissByLifecycle = false

    open fun fullScreenDialog(): Boolean = false

    var clickDismiss: Boolean = true

    protected fun autoDismiss() {
        if (clickDismiss) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        // Subclasses opt in by overriding fullScreenDialog; the default false leaves the window
        // attributes as they are.
        if (fullScreenDialog()) {
            fitWidth()
        }
    }

    protected open fun setContentView() {}

    private fun fitWidth() {
        window?.attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.width = CustomDialog.getScreenWidth(context)
        }
    }

    protected fun FireflyButton.setClickButtonContent(viewOnClick: ((View) -> Unit)?, dialogText: (FireflyButton) -> String) {
        setOnClickListener {
            // The caller's action runs before any auto dismissal, so it still sees the dialog
            // open.
            viewOnClick?.invoke(it)
            autoDismiss()
        }
        text = dialogText(this)
    }

    fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Shows the dialog again if it was hidden because the owner paused
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onOwnerResume() {
        if (dismissByLifecycle) {
            show()
            dismissByLifecycle = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onOwnerPause() {
        // Only a showing dialog is flagged, so one the user already closed stays closed after
        // resume.
        if (isShowing) {
            dismissByLifecycle = true
            dismiss()
        }
    }
}
