/*
 * Builds an animator that counts a label from x1 up to a final gift count; the caller starts the
 * returned animator and may add its own listeners. Each new call, and clear, first cancels the
 * previous animator along with its listeners.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 批量送礼的数量滚动：从 x1 数到 xN
 */
public class DewBatchGiftNumRollAnimator extends LinearLayout {
    // 超过这么多步时只滚这么多步
    private static final int MAX_STEPS = 30;
    private final TextView tvNum;
    private ValueAnimator animator;

    public DewBatchGiftNumRollAnimator(Context context) {
        this(context, null);
    }

    public DewBatchGiftNumRollAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tvNum = new TextView(context);
        tvNum.setTextColor(0xFFFFD54F);
        tvNum.setTextSize(22);
        tvNum.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tvNum);
    }

    /**
     * @param num           最终数量
     * @param startDuration 开始前的停顿
     * @param stepWait      每一步的时长
     */
    public Animator makeViewAndGetAnimator(int num, long startDuration, int stepWait) {
        clear();
        // Duration grows with the count up to MAX_STEPS steps: num 5 with stepWait 100 runs 500
        // ms, while num 200 runs 3000 ms and skips values.
        int steps = Math.max(1, Math.min(num, MAX_STEPS));
        // A count of 0 or less still yields a valid animation from 1 to 1.
        animator = ValueAnimator.ofInt(1, Math.max(1, num));
        animator.setStartDelay(startDuration);
        // Casting to long before multiplying keeps a large stepWait from overflowing int.
        animator.setDuration((long) steps * stepWait);
        animator.addUpdateListener(a -> tvNum.setText("x" + a.getAnimatedValue()));
        // This label shows during the start delay, before the first update.
        tvNum.setText("x1");
        return animator;
    }

    public void clear() {
        if (animator != null) {
            // Listeners are removed before cancel so a caller's end listener does not fire for a
            // replaced or cleared roll.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        tvNum.setText(null);
    }
}
