/*
 * Shows local album folders in a full-screen popup list, sliding the content down from above the
 * screen when opened and back up before the window is dismissed. Construction builds the window,
 * inflates the list layout, attaches the adapter and wires the click handlers. showWindows must be
 * called after construction; it records the anchor view whose height both animations use. Tapping
 * the backdrop or a folder row starts the closing animation, and a row tap first passes its
 * position to onPopupItemClickListener.
 */
package com.ixnetor.community.ui.biz.album

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.utils.DensityUtil
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity
import com.ixnetor.community.ui.biz.album.adapter.FolderAdapter

class FolderView(context: Context, folderData: List<LocalAlbumFolderEntity>?, val titleBarHeight: Int) {
    /**
     * A null folder list becomes an empty list, so the adapter always receives a non-null list.
     */
    private var mFolderData: List<LocalAlbumFolderEntity> = folderData?: mutableListOf<LocalAlbumFolderEntity>()
    private val mContext: Context = context
    var folderWindow: PopupWindow? = null
        private set
    private var mViewRoot: View? = null
    private var mFolderAdapter: FolderAdapter? = null
    private var mShowView: View? = null
    var onPopupItemClickListener: OnPopupItemClickListener? = null

    private fun initEvent() {
        // createWindows has already set mViewRoot by the time init reaches this, so the non-null
        // assertion holds here.
        mViewRoot!!.setOnClickListener {
            dismissWindows()
        }
        mFolderAdapter?.setOnRecyclerItemClickListener(object : FolderAdapter.OnRecyclerItemClickListener {
            override fun itemClick(view: View, position: Int) {
                // The listener, if one is set, is notified before the closing animation begins.
                onPopupItemClickListener?.onItemClick(view, position)
                dismissWindows()
            }
        })
    }

    fun dismissWindows() {
        windowAnimation(false)
    }

    private fun createWindows() {
        // This guard makes the window, layout and adapter get built only once per instance.
        if (folderWindow == null) {
            folderWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            folderWindow?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent_black_50)))
            // With clipping turned off, the popup content is not held to the screen bounds while
            // it is translated off-screen.
            folderWindow?.isClippingEnabled = false
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_media_view, null, false)
            val rv_folder = inflate.findViewById<RecyclerView>(R.id.rv_folder)
            mViewRoot = inflate.findViewById<View>(R.id.ll_root)
            rv_folder.layoutManager = LinearLayoutManager(mContext)
            mFolderAdapter = FolderAdapter(mFolderData)
            rv_folder.itemAnimator = DefaultItemAnimator()
            rv_folder.adapter = mFolderAdapter
            folderWindow?.contentView = inflate
        }
    }

    fun showWindows(view: View) {
        mShowView = view
        // The vertical offset is half of titleBarHeight converted from dp to px; for example, 48
        // dp at density 2 gives 96 px, so the offset is 48 px.
        folderWindow!!.showAtLocation(view, Gravity.TOP, 0, DensityUtil.dip2px(view.context, titleBarHeight) / 2)
        windowAnimation(true)
    }

    private fun windowAnimation(isOpen: Boolean) {
        val animator = if (isOpen) {
            // When opening, the content starts above the top by the screen height plus the
            // converted anchor height, then slides down to 0.
            ObjectAnimator.ofFloat(mViewRoot, "translationY", -(ScreenUtils.getScreenHeight(mContext) + DensityUtil.dip2px(mContext, mShowView!!.height)).toFloat(), 0f)
        } else {
            // When closing, the content slides up from 0 to minus the screen height less the
            // converted anchor height.
            ObjectAnimator.ofFloat(mViewRoot, "translationY", 0f, (-(ScreenUtils.getScreenHeight(mContext) - DensityUtil.dip2px(mContext, mShowView!!.height))).toFloat())
        }
        animator.interpolator = LinearInterpolator()
        animator.duration = 600
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Only the closing animation dismisses the window, whether it ends or is
                // cancelled, so the popup stays visible after opening.
                if (!isOpen) {
                    folderWindow!!.dismiss()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (!isOpen) {
                    folderWindow!!.dismiss()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    interface OnPopupItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * init runs after the property initializers, so mFolderData and mContext are already set when
     * createWindows uses them.
     */
    init {
        createWindows()
        initEvent()
    }
}
