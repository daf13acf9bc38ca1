/*
 * Data-binding adapters for any View: rounded clipping, a toast on click, hiding on empty text,
 * touch blocking, and single, double and long taps routed through one GestureDetector. The toast
 * and interceptTouch adapters both set the click listener, so on a shared view the one applied
 * last wins. The tap adapter's touch listener stops click listeners from firing at all.
 */
package com.ixnetor.common.ui.bindingadapter

import android.graphics.Outline
import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider

import androidx.databinding.BindingAdapter

import com.ixtevo.ext.toDp
import com.ixnetor.common.util.ToastUtils

object ViewBindingAdapter {


    @JvmStatic
    @BindingAdapter(value = ["round_lollipop"], requireAll = false)
    fun roundOnAndroidLollipop(view: View, roundDp: Float?) {
        roundDp?.let {
            // This applies only while the view has no outline provider or the default background
            // one, so later rebinds keep the first radius.
            if (Build.VERSION.SDK_INT >= 21 &&
                (view.outlineProvider == null || view.outlineProvider == ViewOutlineProvider.BACKGROUND)) {
                view.clipToOutline = true
                view.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, roundDp.toDp().toFloat())
                    }
                }
            }
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["toast"], requireAll = false)
    fun toast(view: View, toast: String?) {
        // This replaces any earlier click listener. The message captured now is shown on every
        // click.
        view.setOnClickListener {
            ToastUtils.show(toast)
        }
    }


    /**
     * 无数据就隐藏--View.GONE
     */
    @JvmStatic
    @BindingAdapter(value = ["hideIfEmpty"], requireAll = false)
    fun hideIfEmpty(view: View, text: String?) {
        // Null and "" hide the view. Whitespace such as " " counts as text and shows it.
        if (text != null && text.isNotEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * 无数据就隐藏--View.INVISIBLE
     */
    @JvmStatic
    @BindingAdapter(value = ["invisibleIfEmpty"], requireAll = false)
    fun invisibleIfEmpty(view: View, text: String?) {
        // This uses the same test as hideIfEmpty, but INVISIBLE keeps the view's space in the
        // layout.
        if (text != null && text.isNotEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["interceptTouch"], requireAll = false)
    fun interceptTouch(view: View, intercept: Boolean) {
        if (intercept) {
            // An empty click listener makes the view consume touches
            view.setOnClickListener {

            }
        } else {
            // Passing null also removes a click listener set by another adapter, such as toast.
            view.setOnClickListener(null)
        }
    }


    @JvmStatic
    @BindingAdapter(
        value = ["doubleClick", "singleClick", "holdLongClick"],
        requireAll = false
    )
    fun doubleClick(
        view: View,
        doubleClick: View.OnClickListener?,
        onClickListener: View.OnClickListener?,
        holdLongClick: View.OnClickListener?
    ) {
        // Unset listeners arrive as null, so their gestures do nothing.
        val gestureDetector =
            GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {

                    doubleClick?.onClick(view)
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onClickListener?.onClick(view)
                    return super.onSingleTapUp(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    holdLongClick?.onClick(view)
                    super.onLongPress(e)
                }
            })

        // Returning true consumes every event from ACTION_DOWN on, so the detector sees each whole
        // gesture. As a result, the view's own click handling never runs.
        view.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            true
        }

    }


}
