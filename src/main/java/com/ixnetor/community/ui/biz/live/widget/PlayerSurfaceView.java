/*
 * Sizes a SurfaceView to the video's aspect ratio so that it covers the view area given by
 * setViewWidthAndHeight, letting one side overflow. Both setters store their sizes and request a
 * layout. layout then computes the scaled size from these fields, using the screen size until a
 * video size is known.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;

public class PlayerSurfaceView extends SurfaceView {


    private int mContentWidth;
    private int mContentHeight;

    private int mViewHeight;
    private int mViewWidth;
    private int mOffset;
    private boolean mIsLonger;

    public PlayerSurfaceView(Context context) {
        super(context);
    }

    public PlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceWidthAndHeight(int width, int height) {
        this.mContentHeight = height;
        this.mContentWidth = width;
        requestLayout();
    }

    public void setViewWidthAndHeight(int viewwidth, int viewheight) {
        this.mViewWidth = viewwidth;
        this.mViewHeight = viewheight;
        requestLayout();
    }


    @Override
    public void layout(int l, int t, int r, int b) {

        // 未获取到视频尺寸时，默认使用屏幕尺寸
        if (mContentHeight == 0 || mContentWidth == 0) {
            mContentHeight = ScreenUtils.getScreenHeight(getContext());
            mContentWidth = ScreenUtils.getScreenWidth(getContext());
        }

        // Copies are taken so the content fields keep the video size; the scaled size is held in locals.
        int w = mContentWidth;
        int h = mContentHeight;
        int ww = mViewWidth;
        int wh = mViewHeight;

        LogUtils.debug("tester, viewerSurfaceView -> video:(" + w + "," + h + ")" + "  screen:(" + ww + "," + wh + ")");

        // mr and vr are height-to-width ratios. A video taller than the view keeps the view width
        // and overflows in height, otherwise it keeps the view height. For example, a 1080x1920
        // video (mr 1.78) in a 1080x1800 view (vr 1.67) gives 1080x1920.
        float mr = (float) h / (float) w;
        float vr = (float) wh / (float) ww;

        // 按视频宽高比缩放，使其铺满视图
        int cw;
        int ch;
        if (mr > vr) {
            cw = ww;
            ch = Math.round((float) ww * mr);
        } else {
            cw = Math.round((float) wh * ((float) w / (float) h));
            ch = wh;
        }

        // The parent's r and b are ignored: the surface extends cw and ch from l and t, so it can
        // be larger than its slot.
        super.layout(l, t, cw + l, ch + t);
        LogUtils.debug("layout w :" + getWidth() + "; h :" + getHeight());

    }
}
