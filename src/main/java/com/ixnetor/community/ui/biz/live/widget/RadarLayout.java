/*
 * Stacks a full-size RadarView under a centered label and forwards control to it. Showing or
 * tapping the button restarts the sweep, and hiding the button stops it. The completion listener
 * is passed straight to RadarView.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 连送按钮：显示后外圈开始倒计时扫描，每按一次重新开始，扫完回调
 */
public class RadarLayout extends FrameLayout {
    private final RadarView radarView;

    public RadarLayout(Context context) {
        this(context, null);
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radarView = new RadarView(context);
        addView(radarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        label.setText(R.string.continuous_send);
        label.setTextColor(0xFFFFFFFF);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSweepCompleteListener(RadarView.OnSweepCompleteListener listener) {
        radarView.setOnSweepCompleteListener(listener);
    }

    public void playWithSetVisible() {
        setVisibility(VISIBLE);
        radarView.startSweep();
    }

    /**
     * A tap on the button: a short press bounce, and the sweep starts over.
     */
    public void playAnimatorOnClick() {
        // An unfinished bounce is canceled so that rapid taps restart from 0.85 instead of
        // fighting a running animation.
        animate().cancel();
        setScaleX(0.85f);
        setScaleY(0.85f);
        animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        radarView.startSweep();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A stopped sweep never reports completion, so a hidden button gets no callback.
        if (visibility != VISIBLE && radarView != null) {
            radarView.stopSweep();
        }
    }
}
