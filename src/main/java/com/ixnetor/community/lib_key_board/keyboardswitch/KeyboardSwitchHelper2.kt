/*
 * Tracks whether the soft keyboard is showing from the host's layout bottoms and measured heights,
 * and keeps a PanelLayout found inside the host in step with that state. The host view must pass
 * its layout bottom to onLayoutCallSuperFirst, its height spec to onMeasureCallSuperAtLast and its
 * detach to onDetachedFromWindowCallSuperFirst, which clears the learned baselines. Show and hide
 * changes go through onKeyboardShowing to the panel, KeyboardUtil, one listener and the event bus.
 * A global layout listener registered at construction records height differences as the keyboard
 * height.
 */
package com.ixnetor.community.lib_key_board.keyboardswitch

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.community.lib_event_bus.EventBus

internal class KeyboardSwitchHelper2 constructor(private val host: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 面板切换回调
     */
    var onKeyboardSwitchListener: KeyboardListener? = null

    /**
     * 拦截切换回调，设置后优先于 onKeyboardSwitchListener
     */
    var interceptKeyboardListener: KeyboardListener? = null

    private var mPanelLayout: PanelLayout? = null

    private var mBottomStatusHeight: Int = 0//底部虚拟键高

    /**
     * Fallback in pixels, kept when the system status_bar_height dimension cannot be found.
     */
    private var mStatusBarHeight = 50//顶部状态栏高

    private var mIsKeyboardShowing: Boolean = false//是否正在显示输入框

    /**
     * Largest layout bottom seen so far, taken as the bottom with the keyboard hidden; 0 means no
     * baseline yet.
     */
    private var maxBottom: Int = 0

    /**
     * Navigation bar height; measure changes of exactly this size are ignored. It is replaced in
     * init.
     */
    private var bottomStatusBarHeight = 115

    private var mLastHeight: Int = 0

    private var screenHeight: Int = 0

    private var mAlreadyGetStatusBarHeight = false
    init {
        host.viewTreeObserver.addOnGlobalLayoutListener(this)

        //获取状态栏高度
        if (!mAlreadyGetStatusBarHeight) {
            // A zero resource id means the platform dimension is absent, so the default stays.
            val resourceId = host.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                mStatusBarHeight = host.resources.getDimensionPixelSize(resourceId)
                mAlreadyGetStatusBarHeight = true
            }
        }

        bottomStatusBarHeight = ScreenUtils.getBottomStatusHeight(host.context)
    }

    /**
     * 这里必须先执行
     */
    fun onLayoutCallSuperFirst(b: Int) {
        //movie width title bar
        if (Math.abs(maxBottom - b) == mStatusBarHeight) {
            // A move of exactly the status bar height is treated as a title bar change, not a
            // keyboard change.
            return
        }

        if (oldB == b) {
            return
        }

        //获取底部虚拟键高度
        if (mBottomStatusHeight == 0) {
            mBottomStatusHeight = ScreenUtils.getBottomStatusHeight(host.context)
        }

        // No change is reported until a baseline exists. Example: with maxBottom 1920, b 1100
        // reports showing and b back to 1920 reports hidden; a gap equal to the navigation bar
        // height is not reported as a keyboard.
        if (maxBottom != 0) {
            if (b >= maxBottom) {
                //hide keyboard
                onKeyboardShowing(false)
            } else if (mBottomStatusHeight == 0 || Math.abs(maxBottom - b) != mBottomStatusHeight) {
                //show keyboard
                onKeyboardShowing(true)
            }
        }

        // Saved before the baseline update, so the same bottom on the next call is skipped.
        oldB = b

        // The baseline rises to any larger bottom or drops by exactly the navigation bar height,
        // but only when the jump exceeds the status bar height plus 10 px; on the first call
        // maxBottom is 0, so b becomes the baseline.
        if (maxBottom < b || (mBottomStatusHeight != 0 && maxBottom - b == mBottomStatusHeight)) {
            if (Math.abs(maxBottom - b) > ScreenUtils.getStatusHeight(host.context) + 10) {
                maxBottom = b
            }
        }
    }

    /**
     * {@link ViewTreeObserver.OnGlobalLayoutListener} 监听视图变化
     */
    override fun onGlobalLayout() {
        // The first height seen becomes the baseline; later changes are offered to KeyboardUtil as
        // a keyboard height.
        val currHeight: Int = host.height
        if (screenHeight == 0) {
            screenHeight = currHeight
        }

        if (mLastHeight == 0) {
            mLastHeight = currHeight
            return
        }

        if (mLastHeight == currHeight) {
            return
        }
        val diffHeight = Math.abs(mLastHeight - currHeight)
        mLastHeight = currHeight

        // Only when KeyboardUtil accepts the difference is the panel resized to the stored height.
        if (KeyboardUtil.saveKeyboardHeight(host.context, diffHeight)) { // 保存键盘高度
            val panelLayout = getPanelLayout(host)
            if (panelLayout != null) {
                if (panelLayout.height != KeyboardUtil.getValidPanelHeight(host.context)) {
                    panelLayout.refreshHeight()
                }
            }
        }
    }

    /**
     * Resets every baseline so a reattached host learns the hidden-keyboard bottom and height
     * again from scratch.
     */
    fun onDetachedFromWindowCallSuperFirst() {
        mOldHeight = -1
        mIsKeyboardShowing = false
        maxBottom = 0
        oldB = -1
        mLastHeight = 0
        mBottomStatusHeight = 0
    }

    private var mOldHeight = -1

    private var oldB = -1
    /**
     * When interceptKeyboardListener is set it gets the change instead of
     * onKeyboardSwitchListener, never both; the bus event is posted either way.
     */
    private fun onKeyboardShowing(isShowing: Boolean) {
        mIsKeyboardShowing = isShowing
        getPanelLayout(host)?.setIsKeyboardShowing(isShowing)

        KeyboardUtil.setKeybordShowing(isShowing)
        if (interceptKeyboardListener != null) {
            interceptKeyboardListener?.onKeyboardSwitch(isShowing)
        } else {
            onKeyboardSwitchListener?.onKeyboardSwitch(isShowing)
        }
        EventBus.get().post(KeyboardEvent(isShowing))


    }

    /**
     * Depth-first search of the view tree. The first PanelLayout found is cached for all later
     * calls, but a miss is not cached, so the search runs again next time.
     */
    private fun getPanelLayout(view: View): PanelLayout? {
        if (mPanelLayout != null) {
            return mPanelLayout
        }

        if (view is PanelLayout) {
            mPanelLayout = view
            return mPanelLayout
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                val panelLayout = getPanelLayout(childAt)
                if (panelLayout != null) {
                    mPanelLayout = panelLayout
                    return mPanelLayout
                }
            }
        }
        return null
    }

    fun onMeasureCallSuperAtLast(heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec)
        if (heightMeasureSpec < 0) {
            return
        }
        // The first measure only records the baseline height.
        if (mOldHeight < 0) {
            mOldHeight = heightMeasureSpec
            return
        }
        // A positive difference means the host shrank.
        val diffHeight = mOldHeight - heightMeasureSpec

        if (diffHeight == 0) {
            return
        }

        // Growth of exactly the status bar or navigation bar height is ignored and the baseline is
        // kept.
        if (diffHeight == -mStatusBarHeight) {
            return
        }
        if (diffHeight == -bottomStatusBarHeight) {
            return
        }

        mOldHeight = heightMeasureSpec

        val panelLayout = getPanelLayout(host)
        if (panelLayout != null) {
            // Example: 1800 to 1000 gives 800, so the panel is hidden. Growth shows the panel only
            // if onLayoutCallSuperFirst last reported the keyboard showing.
            if (diffHeight > 0) {//键盘游动高度大于0
                panelLayout.setIsHide(true)
            } else if (mIsKeyboardShowing) {//键盘显示时
                panelLayout.setIsShow(true)
            }
        }
    }
}
