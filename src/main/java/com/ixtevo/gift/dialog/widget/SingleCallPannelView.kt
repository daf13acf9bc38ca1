/*
 * Slides a call gift panel up from 350dp below its resting position and back down, wrapping an
 * inner CallGiftPanelView. show() and dismiss() each cancel the running animator and replace it
 * with a 300 ms translate. A tap on the root, a back press or the end of a combo leads to
 * dismiss(). Combo state lives in the inner panel, and its ComboTextView's finish hook is pointed
 * at dismiss() only while a combo runs.
 */
package com.ixtevo.gift.dialog.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.ext.toDp
import com.ixtevo.gift.dialog.R
import com.ixtevo.utils.AnimatorUtils

class SingleCallPannelView : FrameLayout {

    var callPannelView: CallGiftPanelView? = null
    /**
     * Holds the slide animation currently in flight, so the next show() or dismiss() can cancel it
     * before starting its own.
     */
    var animator: Animator? = null
    /**
     * Called from dismiss() as soon as the slide-down starts, not when it finishes, so the view
     * may still be visible when this runs.
     */
    var onDismissCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_singlecall_panel, this)
        // A tap anywhere on the root closes the panel; dismiss() ignores it when the panel is not
        // shown.
        this.findViewById<ConstraintLayout>(R.id.call_panel_root).setOnClickListener { dismiss() }
        callPannelView = this.findViewById(R.id.call_panel_view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_singlecall_panel, this)
        this.findViewById<ConstraintLayout>(R.id.call_panel_root).setOnClickListener { dismiss() }
        callPannelView = this.findViewById(R.id.call_panel_view)
    }

    fun show() {
        animator?.cancel()
        // Start 350dp below the resting position so the animation to 0 slides the panel up into
        // place.
        translationY = 350.toDp().toFloat()
        visibility = VISIBLE
        callPannelView?.isCaller()
        callPannelView?.updateAccount(AccountInfoUtils.getCurrentUser())
        animator = AnimatorUtils.createTranslateYAnimator(this, 350.toDp(), 0f)
        animator?.duration = 300
        animator?.start()
    }

    fun dismiss() {
        // isShown is false if this view or any ancestor is not visible, so a second dismiss, or a
        // dismiss before show, does nothing.
        if (!isShown) {
            return
        }
        val comboTextView: ComboTextView = this.findViewById(R.id.comboText)
        // Drop the hook that combo() set to call dismiss(), so a combo ending after this point
        // does not start a second dismissal.
        comboTextView.onComboFinish = null
        cancelCombo()
        animator?.cancel()
        animator = AnimatorUtils.createTranslateYAnimator(this, 0, 350.toDp())
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The view leaves the layout only once the slide-down completes; until then it
                // still counts as shown.
                this@SingleCallPannelView.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                this@SingleCallPannelView.callPannelView?.isCaller()
            }
        })
        animator?.duration = 300
        animator?.start()
        onDismissCallback?.invoke()
    }

    /**
     * Returns true when the back press was consumed by closing the panel, false to let the caller
     * handle it.
     */
    fun onBackKeyPress(): Boolean {
        return if (isShown) {
            dismiss()
            true
        } else {
            false
        }
    }

    fun combo() {
        if (isShown) {
            callPannelView?.combo()
            // Point the combo finish hook at dismiss() so the panel closes by itself when the
            // combo ends; dismiss() clears it again.
            callPannelView?.findViewById<ComboTextView>(R.id.comboText)?.onComboFinish = {
                dismiss()
            }
        }
    }

    fun cancelCombo() {
        if (isShown) {
            callPannelView?.cancelCombo()
        }
    }
}
