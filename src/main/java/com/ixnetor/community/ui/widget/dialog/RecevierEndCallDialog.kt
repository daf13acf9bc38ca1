/*
 * Dialog, animated from the bottom, that shows a formatted call time and an income value. Tapping
 * the root layout closes it. Every dismissal reports to the registered CommentListener. Callers
 * open it with showDialog, which makes the window full screen right after show.
 */
package com.ixnetor.community.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.ixtevo.widget.CustomDialog
import com.hyphenate.easeui.widget.MyChronometer
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.ui.widget.timedowncount.TimeUtil
import com.ixnetor.community.R

class RecevierEndCallDialog(context: Context, val callTime: Long?, val income: Long?) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_recevier_end_call, context, R.style.dialog_animation_from_bottom) {
    override fun initView() {
        super.initView()
        if (null != callTime) {
            // When callTime is null this step is skipped, and the chronometer keeps the text from
            // its layout.
            val activityCountDownStrategyTime = TimeUtil.getActivityCountDownStrategyTime(callTime!!)
            findViewById<MyChronometer>(R.id.call_time).text = activityCountDownStrategyTime
        }
        // A null income is displayed as the text "null", because toString on a null Long returns
        // that.
        findViewById<YzTextView>(R.id.all_income).text = income.toString()

        findViewById<ConstraintLayout>(R.id.all_layout).setOnClickListener {
            dismiss()
        }

    }


    /**
     * Window attributes are changed after show(). MATCH_PARENT width and height plus zero decor
     * padding make the dialog cover the whole screen, centered.
     */
    fun showDialog() {
        show()
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
    }

    /**
     * Every dismissal passes through here, so the listener is told whenever one is set. With no
     * listener nothing is reported.
     */
    override fun dismiss() {
        super.dismiss()
        commentListeners?.onComplete()
    }

    private var commentListeners: CommentListener? = null
    interface CommentListener {
        fun onComplete()
    }
    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setCommentListener(commentListener: CommentListener) {
        this.commentListeners = commentListener
    }
}
