/*
 * Shows a strip of quick-reply phrases in a live room. onJoinRoomSuccess makes the view visible
 * and asks LiveTextLinkHelper for phrases. When the list is not empty, it fills a horizontal list
 * and slides the strip up. Once that slide ends, a runnable is posted to hide the strip after 30
 * seconds. Tapping close, picking a phrase or the timer runs hideAnimation, which slides the strip
 * down while fading it, then sets both the inner root and this view to GONE. reset puts back
 * translation and alpha and cancels the pending hide.
 */
package com.ixnetor.community.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtevo.entity.hotdata.entity.LiveChatHotData
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.community.R
import com.ixnetor.community.helper.live.room.LiveTextLinkHelper
import kotlinx.android.synthetic.main.view_room_text_link.view.*

class LiveTextLinkView : LinearLayout {
    // Gets the chosen phrase's text before the strip starts hiding.
    var onChooseTextCallBack: ((String) -> Unit)? = null

    // Held in a field so reset can remove the same instance that showAnimation posted.
    private var autoHideRunnable:Runnable?=null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_text_link, this)
        iv_close.setOnClickListener {
            hideAnimation()
        }
        autoHideRunnable=Runnable{
            // Hides only if the view and its inner root are both still visible, so a strip the
            // user already closed is not animated again.
            if(visibility== View.VISIBLE && linear_link_root.visibility== View.VISIBLE){
                hideAnimation()
            }
        }
    }

    // Repeats the setup of the one-argument constructor, so any change must be made in both.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_room_text_link, this)
        iv_close.setOnClickListener {
            hideAnimation()
        }
        autoHideRunnable=Runnable{
            if(visibility== View.VISIBLE && linear_link_root.visibility== View.VISIBLE){
                hideAnimation()
            }
        }
    }

    fun onJoinRoomSuccess() {
        visibility = View.VISIBLE
        setData()
    }

    fun reset() {
        // Undoes the end state that hideAnimation leaves behind (36dp lower, alpha 0), so the next
        // show starts fully visible.
        linear_link_root.translationY = 0f
        linear_link_root.alpha = 1f
        visibility = View.GONE
        removeCallbacks(autoHideRunnable)
    }

    private fun showAnimation() {
        // Kept hidden during the 100 ms start delay, so it does not flash at its resting place
        // before sliding; onAnimationStart shows it again.
        linear_link_root.visibility = View.GONE
        // The strip starts 36dp below its resting place; at density 3 that is 108 pixels.
        val translateY = DensityUtil.dip2px(36f).toFloat()
        ObjectAnimator.ofFloat(linear_link_root, "translationY", translateY, 0f).apply {
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    linear_link_root.visibility = View.VISIBLE
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Posted on this view only after the slide-in finishes, so the 30 seconds
                    // count from when the strip is fully shown.
                    postDelayed(autoHideRunnable, AUTO_HIDE_DURATION)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            startDelay = 100
        }.start()
    }

    fun hideAnimation() {
        // The outer view turns GONE only when the fade ends, so this check does not stop a second
        // tap during the 300 ms animation.
        if (visibility == View.GONE) {
            return
        }
        val translateY = PropertyValuesHolder.ofFloat("translationY", 0f, DensityUtil.dip2px(36f).toFloat())
        val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ObjectAnimator.ofPropertyValuesHolder(linear_link_root, translateY, alpha).apply {
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    linear_link_root.visibility = View.GONE
                    visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }.start()
    }

    fun setData() {
        // If the data is null or empty, nothing is bound and showAnimation is not called.
        LiveTextLinkHelper.getData { hotData ->
            if (hotData != null && hotData.data != null && !hotData.data.isEmpty()) {
                // Each call builds a new layout manager and adapter instead of updating the old
                // ones.
                recycle_text_link.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = LinkAdapter(context)
                adapter.addDataAll(hotData.data)
                adapter.onChooseText = {
                    onChooseTextCallBack?.invoke(it)
                    hideAnimation()
                }
                recycle_text_link.adapter = adapter
                showAnimation()
            }
        }
    }

    class LinkAdapter(context: Context) : BaseRecyclerAdapter<LiveChatHotData.DataEntity>(context) {
        var onChooseText: ((String) -> Unit)? = null

        /**
         * When value is null the text is left unset, but a tap still sends an empty string.
         */
        override fun onBindViewHolder(holder: BaseRecyclerAdapter.ViewHolder, value: LiveChatHotData.DataEntity?, position: Int) {
            value?.let {
                val text = holder.itemView.findViewById<TextView>(R.id.tv_text_link)
                text.text = it.msg
            }
            holder.itemView.setOnClickListener {
                onChooseText?.invoke(value?.msg ?: "")
            }
        }

        override fun getItemViewType(position: Int): Int {
            // All items share one view type, the item layout's resource id.
            return R.layout.item_recycle_text_link
        }
    }

    companion object {
        /**
         * In milliseconds; used as the postDelayed delay.
         */
        const val AUTO_HIDE_DURATION = 30_000L
    }
}
