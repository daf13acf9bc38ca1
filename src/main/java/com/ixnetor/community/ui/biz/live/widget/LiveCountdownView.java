/*
 * Shows a centred white number that counts down from 3 to 1, then hides the view and notifies a
 * listener. Each number gets one animated step: it zooms in and fades in, then holds.
 * startAnimation builds a fresh animator for a step and registers the view as its listener.
 * onAnimationStart writes the current count into the text and decrements it, and onAnimationEnd
 * either starts the next step or, once count reaches 0, hides the view and calls the finish
 * callback. The count field is the only state carried from step to step, and reset detaches the
 * listeners from the latest animator so the chain stops advancing.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class LiveCountdownView extends LinearLayout implements Animator.AnimatorListener {

    private YzTextView countdownText;

    /**
     * Next number to show. It is decremented as each step starts, so it reads 2, 1 and 0 after the
     * steps that show 3, 2 and 1.
     */
    private int count = 3;

    /**
     * Animator of the step now running, kept so reset can remove its listeners.
     */
    private Animator countdownFinishAnimator;

    private CountdownFinishListener finish;

    private Context context;

    public interface CountdownFinishListener {
        public void onCountdownFinish();
    }

    public LiveCountdownView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LiveCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.transparent));
        setGravity(Gravity.CENTER);
        initTextView();
    }

    /**
     * With its listeners removed, the running step no longer reaches onAnimationEnd, so no further
     * step starts and the view is not hidden. The callback is cleared as well.
     */
    public void reset() {
        if (countdownFinishAnimator != null) {
            countdownFinishAnimator.removeAllListeners();
        }
        this.finish = null;
    }

    private void initTextView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownText = new YzTextView(context);
        countdownText.setLayoutParams(params);
        countdownText.setPadding(0, 0, 0, 100);
        countdownText.setTextSize(120);
        countdownText.setBackgroundColor(getResources().getColor(R.color.transparent));
        countdownText.setFont(1);
        countdownText.setTextColor(Color.WHITE);
        addView(countdownText);
    }

    /**
     * Each call builds a new animator for one step lasting 1000 ms (700 ms of fade and shrink plus
     * a 300 ms hold) and chains the next step through onAnimationEnd.
     */
    public void startAnimation() {
        countdownFinishAnimator = getLastNeed(countdownText);
        countdownFinishAnimator.addListener(this);
        countdownFinishAnimator.start();
    }

    private ObjectAnimator getScaleXToSmall(View v) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "scaleX", 2.0f, 1.0f);
        oa.setDuration(700);
        return oa;
    }

    private ObjectAnimator getScaleYToSmal(View v) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "scaleY", 2.0f, 1.0f);
        oa.setDuration(700);
        return oa;
    }

    /**
     * Animates scaleX from 1 to 1, so nothing visibly changes; it only keeps the number on screen
     * for 300 ms after the zoom.
     */
    private ObjectAnimator getPauseAnimation(View v) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.0f);
        oa.setDuration(300);
        return oa;
    }

    private ObjectAnimator dismissToDisplay(View v) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "alpha", 0.2f, 1.0f);
        oa.setDuration(700);
        return oa;
    }

    private AnimatorSet getAlphaAndScaleAnimation(View v) {
        AnimatorSet oa = new AnimatorSet();
        oa.playTogether(dismissToDisplay(v), getScaleXToSmall(v), getScaleYToSmal(v));
        return oa;
    }

    /**
     * Runs the shrink from double size together with the fade from 0.2 to full alpha, then the
     * hold.
     */
    private AnimatorSet getLastNeed(View v) {
        AnimatorSet oa = new AnimatorSet();
        oa.playSequentially(getAlphaAndScaleAnimation(v), getPauseAnimation(v));
        return oa;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Trace from count 3: the steps show 3, 2 and 1 and leave count at 0, so the third end
        // hides the view instead of starting a fourth step.
        if (count > 0) {
            startAnimation();
        } else {
            setVisibility(View.GONE);
            if (finish != null) {
                finish.onCountdownFinish();
            }
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Post-decrement, so the number shown is the value before the decrement.
        countdownText.setText(count-- + "");
    }

    /**
     * Returns this so the call can be chained after construction; passing null means no callback
     * fires.
     */
    public  LiveCountdownView setCountdownFinishListener(CountdownFinishListener listener) {
         this.finish = listener;
        return this;
    }

}
