/*
 * Compound view that inflates a layout holding a star icon and a RectangleBar, as one row of a
 * live-star rating breakdown. The icon comes from a styled attribute read once at construction,
 * and setProgress forwards the value straight to the bar.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.RectangleBar;

// 直播星评价单项进度条
public class SingleLiveStarEvaluateProgressView extends FrameLayout {

    private Context context;
    private RectangleBar rectangleBar;
    private ImageView ivStarImg;
    private int starImg;

    public SingleLiveStarEvaluateProgressView(Context context) {
        this(context, null);
    }

    public SingleLiveStarEvaluateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        inflate(context, R.layout.view_single_live_star_evaluate_progress_view, this);
        // Without attributes, or when the attribute is unset, starImg stays 0 and
        // setImageResource(0) leaves the icon empty.
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable
                    .SingleLiveStarEvaluateProgressView);
            // Index 0 is the first attribute declared in the SingleLiveStarEvaluateProgressView
            // styleable. The array is recycled right after the read.
            starImg = array.getResourceId(0, 0);
            array.recycle();
        }
        ivStarImg = (ImageView) findViewById(R.id.iv_star);
        ivStarImg.setImageResource(starImg);
        rectangleBar = (RectangleBar) findViewById(R.id.rectangle_bar_two_star);
    }

    public void setProgress(float percent) {
        // Passed to the bar unchanged, so its accepted range is whatever RectangleBar handles.
        rectangleBar.setmProgress(percent);
    }

}
