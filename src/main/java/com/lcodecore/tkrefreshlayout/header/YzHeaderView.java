/*
 * Pull-to-refresh header holding one ImageView, centred and pinned to the bottom, that shows a
 * still frame when idle and a frame animation from startAnim onwards. The refresh layout calls
 * startAnim, then onFinish, and may call reset; the pull callbacks change nothing. mRefreshFlag,
 * set from outside, decides whether onFinish holds the listener back for one full pass of the
 * animation or calls it at once.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lcodecore.tkrefreshlayout.R;

/**
 * 下拉释放专用的头部
 */

public class YzHeaderView extends LinearLayout implements IHeaderView {

    /**
     * Null until the first startAnim; reset and the delayed end of onFinish stop it but keep the
     * reference.
     */
    private AnimationDrawable mAnimationDrawable;
    private ImageView mImageView;
    /**
     * The same object addView gave the image, so setTopMargin edits the image's live layout params
     * and then requests a layout.
     */
    private LinearLayout.LayoutParams params;
    //是否刷新
    boolean mRefreshFlag = false;

    public YzHeaderView(Context context) {
        this(context, null);
    }

    public void setTopMargin(int top) {
        params.topMargin = top;
        mImageView.requestLayout();
    }

    public YzHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mImageView.setImageResource(R.mipmap.relaease_loading_0);
        this.addView(mImageView, params);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }


    public boolean ismRefreshFlag() {
        return mRefreshFlag;
    }

    public void setmRefreshFlag(boolean mRefreshFlag) {
        this.mRefreshFlag = mRefreshFlag;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
        mImageView.setImageResource(R.drawable.anim_common_loading);
        mAnimationDrawable = (AnimationDrawable) mImageView.getDrawable();
        mAnimationDrawable.start();
        log("startAnim->maxHeadHeight->" + maxHeadHeight);
        log("startAnim->headHeight->" + headHeight);
    }

    private void log(String msg) {
        Log.i("呵呵", "pull-To-release：" + msg);
    }

    @Override
    public void onFinish(final OnAnimEndListener animEndListener) {

        // Requires startAnim to have run, since the loop reads mAnimationDrawable unchecked;
        // summing each frame's duration gives one pass, e.g. three 100 ms frames delay the
        // listener by 300 ms.
        if (mRefreshFlag) {
            long totalTime = 0;
            for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
                totalTime += mAnimationDrawable.getDuration(i);
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animEndListener.onAnimEnd();
                    if (mAnimationDrawable != null) {
                        mAnimationDrawable.stop();
                    }
                    // Only this path puts the still frame back; the immediate branch and reset
                    // leave the animated drawable shown.
                    mImageView.setImageResource(R.mipmap.relaease_loading_0);

                }
            }, totalTime);
        } else {
            animEndListener.onAnimEnd();
        }


        log("startAnim->onFinish->");
    }

    @Override
    public void reset() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
        invalidate();
        log("reset");
    }

    @Override
    public View getView() {
        return this;
    }
}
