/*
 * Drags a floating copy (rl_adorn_trans) of a medal item up and down, maps its top edge to one of
 * three slots of the recycler_current_adorn list, and reports the hovered slot and the final drop
 * to a listener. The caller stores the dragged item's window position with setItemInWindow and
 * turns interception on with setIntercept. ACTION_DOWN in onInterceptTouchEvent records the
 * finger's Y and the list bounds, and from then on onTouchEvent moves the copy and picks the slot.
 * Lifting the finger hides the copy, reports the result and ends interception.
 */
package com.ixtevo.medal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.medal.mvp.R;

/**
 * 自定义拦截事件 实现长按滑动功能
 */
public class InterceptLPRelativeLayout extends ConstraintLayout {
    /**
     * 0:无目标(或无操作):1:从勋章管理列表中拖动:2:从徽章佩戴列表中拖动:3：从徽章佩戴列表中拖动并且取消佩戴
     */
    public final static int DRAG_NO_DESTINATION = 0;
    /**
     * Drag source values passed to setIntercept; the same values serve as the action type reported
     * on lift, and 3 appears only as a reported type.
     */
    public final static int DRAG_FROM_MEDAL_MANAGE_LIST = 1;
    public final static int DRAG_FROM_MEDAL_ADORN_LIST = 2;
    public final static int DRAG_FROM_MEDAL_ADORN_LIST_CANCEL_ADORN = 3;


    private Context mContext;
    /**
     * While true, onInterceptTouchEvent claims the gesture and onTouchEvent consumes every event.
     */
    private boolean isIntercept;
    /*********动画参数*********/
    private float mLastY;
    /**
     * Window Y of the dragged list item as given to setItemInWindow, used as the copy's starting
     * top; it is a position, not a height.
     */
    private int mRecycleItemHeight;
    private int mStatusBarHeight;

    private OnMoveCallBackListener mOnMoveCallBackListener;

    public void setOnMoveCallBackListener(OnMoveCallBackListener onMoveCallBackListener) {
        mOnMoveCallBackListener = onMoveCallBackListener;
    }

    /**
     * Slot to highlight while moving, 0 to 2, or -1 for none; passed to onMoveCallBack.
     */
    private int mChangeBgpoi = -1;
    /**
     * Top and bottom of the adorn list, measured at ACTION_DOWN, less the status bar height, so
     * they share a frame with the copy's top, which subtracts the same amount.
     */
    private int rcaHeightInwindowMin;
    private int rcaHeightInwindowMax;

    public InterceptLPRelativeLayout(Context context) {
        super(context);
    }

    public InterceptLPRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mStatusBarHeight = ScreenUtils.getStatusBarHeight(mContext);
    }

    public InterceptLPRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Slot reported on lift, or -1; reset to -1 after each lift.
     */
    private int mDefaultPoi = -1;
    private int rcaHeight;
    /**
     * 0为无目标:1为从勋章管理列表中拖动:2为从徽章佩戴列表中拖动
     */
    private int mIsAdorn;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The copy is laid out again at the item's start position on every event, so a move places
        // it by its total offset from ACTION_DOWN, not by stepping from the last position.
        RelativeLayout mRlAdornTrans = findViewById(R.id.rl_adorn_trans);

        int leftTop = mRecycleItemHeight - mStatusBarHeight;
        int rightBottom = mRecycleItemHeight + mRlAdornTrans.getHeight() - mStatusBarHeight;
        mRlAdornTrans.layout(DensityUtil.dip2px(10), leftTop, mRlAdornTrans.getWidth() + DensityUtil.dip2px(10), rightBottom);

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:


                Log.i("RelativeLayout", "onTouchEvent：ACTION_UP");
                isIntercept = false;
                mRlAdornTrans.setVisibility(View.INVISIBLE);
                // Reports the drop before mDefaultPoi is cleared; onMoveCallBack(-1) then clears
                // any highlight, and onMoveEnd comes last. The listener is called without a null
                // check, so it must be set before a drag.
                mOnMoveCallBackListener.onMoveUpCallBack(mDefaultPoi, mIsAdornType);
                mDefaultPoi = -1;
                mOnMoveCallBackListener.onMoveCallBack(mDefaultPoi);
                mOnMoveCallBackListener.onMoveEnd();

                break;

            case MotionEvent.ACTION_MOVE:
                float rawY = event.getRawY();
                // Positive when the finger moved up. Example: item at window Y 500 with a 50 px
                // status bar, finger down at 800 and now at 900, so dY is -100 and tempTop is 450
                // - (-100) = 550.
                float dY = mLastY - rawY;
                float tempTop = leftTop - dY;

                Log.e("ACTION_MOVE", "tempTop - dY=" + tempTop + ":tempY=" + rawY + ":mLastY=" + mLastY);
                mRlAdornTrans.layout(DensityUtil.dip2px(10), (int) tempTop, mRlAdornTrans.getWidth() + DensityUtil.dip2px(10), (int) (rightBottom - dY));
                mRlAdornTrans.setVisibility(View.VISIBLE);//使其在移动时显示,收回时隐藏


                // The list is split into thirds by height. With min 300 and height 300 the bounds
                // are 400, 500 and 600: tempTop 350 gives slot 0, 450 slot 1, 550 slot 2. Outside
                // the list only the highlight and type are cleared; mDefaultPoi keeps its last
                // slot.
                if (mIsAdorn == DRAG_FROM_MEDAL_MANAGE_LIST) {//从管理列表拖动

                    if (tempTop > rcaHeightInwindowMin && tempTop < rcaHeightInwindowMax) {
                        mIsAdornType = 1;
                        if (tempTop > rcaHeightInwindowMin && tempTop < (rcaHeightInwindowMin + rcaHeight / 3)) {
                            Log.e("ACTION_MOVE", "I am one");
                            mDefaultPoi = 0;
                        } else if (tempTop < (rcaHeightInwindowMin + rcaHeight / 3) || tempTop >= (rcaHeightInwindowMin + rcaHeight * 2 / 3)) {
                            if (tempTop >= (rcaHeightInwindowMin + rcaHeight * 2 / 3) && tempTop < (rcaHeightInwindowMin + rcaHeight)) {
                                mDefaultPoi = 2;
                            }

                        } else {
                            mDefaultPoi = 1;
                            Log.e("ACTION_MOVE", "I am two");
                        }
                        mChangeBgpoi = mDefaultPoi;
                    } else {
                        mChangeBgpoi = -1;
                        mIsAdornType = DRAG_NO_DESTINATION;
                    }


                }
                // The same thirds pick a replacement slot; dropping on the item's own slot still
                // highlights it but reports -1. Below the list bottom means cancel adorn and
                // reports the item's own position with type 3. Above the list, or exactly on a
                // boundary, it reports its own position with no destination.
                if (mIsAdorn == DRAG_FROM_MEDAL_ADORN_LIST) {//从徽章佩戴列表中拖动(替换或者取消)
                    mIsAdornType = DRAG_FROM_MEDAL_ADORN_LIST;
                    if (tempTop > rcaHeightInwindowMin && tempTop < (rcaHeightInwindowMin + rcaHeight / 3)) {
                        Log.e("ACTION_MOVE", "replace one");
                        mDefaultPoi = 0;
                        mChangeBgpoi = 0;
                        if (mDefaultPosition == 0) {
                            mDefaultPoi = -1;
                        }
                    } else if (tempTop > (rcaHeightInwindowMin + rcaHeight / 3) && tempTop < (rcaHeightInwindowMin + rcaHeight * 2 / 3)) {
                        Log.e("ACTION_MOVE", "replace two");
                        mDefaultPoi = 1;
                        mChangeBgpoi = 1;
                        if (mDefaultPosition == 1) {
                            mDefaultPoi = -1;
                        }
                    } else if (tempTop > (rcaHeightInwindowMin + rcaHeight * 2 / 3) && tempTop < (rcaHeightInwindowMin + rcaHeight)) {
                        Log.e("ACTION_MOVE", "replace three");
                        mDefaultPoi = 2;
                        mChangeBgpoi = 2;
                        if (mDefaultPosition == 2) {
                            mDefaultPoi = -1;
                        }
                    } else if (tempTop > (rcaHeightInwindowMin + rcaHeight)) {//取消佩戴
                        Log.e("ACTION_MOVE", "cancel!!!");
                        mDefaultPoi = mDefaultPosition;
                        mIsAdornType = DRAG_FROM_MEDAL_ADORN_LIST_CANCEL_ADORN;
                        mChangeBgpoi = -1;

                    } else {
                        mDefaultPoi = mDefaultPosition;
                        mChangeBgpoi = -1;
                        mIsAdornType = DRAG_NO_DESTINATION;
                    }
                }
                // Sent on every move, even when the slot has not changed.
                mOnMoveCallBackListener.onMoveCallBack(mChangeBgpoi);

                break;
            case MotionEvent.ACTION_DOWN:
                break;
        }
        // While intercepting, events are consumed here, so the children underneath never see the
        // drag.
        if (isIntercept) {
            return true;
        }
        return super.onTouchEvent(event);

    }

    /**
     * isAdorn is the drag source, DRAG_FROM_MEDAL_MANAGE_LIST or DRAG_FROM_MEDAL_ADORN_LIST; any
     * other value moves the copy but never changes the slot.
     */
    public void setIntercept(boolean intercept, int isAdorn) {
        this.isIntercept = intercept;
        mIsAdorn = isAdorn;

    }

    /**
     * onMoveCallBack gets the slot to highlight; onMoveUpCallBack gets the drop slot and one of
     * the DRAG_ values as the action type.
     */
    public interface OnMoveCallBackListener {
        /**
         * Move call back.
         */
        void onMoveCallBack(int changeBackgroundPoi);

        /**
         * 此时手指已抬起,可以进行相关操作
         */
        void onMoveUpCallBack(int changePoi, int actionType);

        /**
         * 此时手指已抬起,可以进行相关操作
         */
        void onMoveEnd();


    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        LogUtils.i("requestLayout-->");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.i("changed" + changed + " l:" + l + " t:" + t + " r:" + r + " b:" + b);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("onInterceptACTION_MOVE", ev.getRawY() + "");
                break;
            case MotionEvent.ACTION_DOWN:
                Log.e("onInterceptACTION_DOWN", ev.getRawY() + "");
                // Captured on every ACTION_DOWN, intercepting or not, so a long press later in the
                // same gesture uses this press's start Y and list bounds.
                mLastY = ev.getRawY();
                RecyclerView recyclerCurrentAdorn = findViewById(R.id.recycler_current_adorn);
                int[] location = new int[2];
                recyclerCurrentAdorn.getLocationInWindow(location);
                rcaHeightInwindowMin = location[1] - mStatusBarHeight;
                rcaHeightInwindowMax = location[1] + recyclerCurrentAdorn.getHeight() - mStatusBarHeight;
                rcaHeight = recyclerCurrentAdorn.getHeight();

                //初始化 Trans的位置
                RelativeLayout mRlAdornTrans = findViewById(R.id.rl_adorn_trans);
                // Places the copy over the dragged item, 10 dp from the left edge, before any move
                // arrives.
                int leftTop = mRecycleItemHeight - mStatusBarHeight;
                int rightBottom = mRecycleItemHeight + mRlAdornTrans.getHeight() - mStatusBarHeight;
                mRlAdornTrans.layout(DensityUtil.dip2px(10), leftTop, mRlAdornTrans.getWidth() + DensityUtil.dip2px(10), rightBottom);
                break;
        }
        // Once setIntercept(true, …) is called mid-gesture, the next event is taken from the
        // children and the rest of the gesture goes to onTouchEvent.
        return isIntercept || super.onInterceptTouchEvent(ev);
    }

    /**
     * Action type reported on lift, one of the DRAG_ values; it is not reset between drags.
     */
    private int mIsAdornType;

    /**
     * Only location[1], the item's window Y, is kept; position is the item's slot in the adorn
     * list, used to spot a drop on itself.
     */
    public void setItemInWindow(int[] location, int position) {
        mRecycleItemHeight = location[1];
        mDefaultPosition = position;
    }

    /**
     * Slot of the dragged item in the adorn list, from setItemInWindow.
     */
    private int mDefaultPosition;



}
