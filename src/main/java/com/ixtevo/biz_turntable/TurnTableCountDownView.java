/*
 * Dimmed overlay that counts down digits in a large, stroked, gradient-filled number.
 * startAnimation shows the view and runs one digit cycle, and the view listens to its own
 * animator. onAnimationStart paints the current count and decrements it. onAnimationEnd either
 * starts the next cycle or hides the view and calls the finish listener. Because count is shared
 * state between these callbacks, setCount must be called before startAnimation for each run.
 */
package com.ixtevo.biz_turntable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.SoundPoolManager;
import com.ixnetor.common.ui.widget.StrokeTextView;

public class TurnTableCountDownView extends LinearLayout implements Animator.AnimatorListener {
    /**
     * The default of 3 shows 3, 2, 1. A run leaves count at 0, so a second run without setCount
     * shows 0 once and then finishes at once.
     */
    private int count = 3;
    private Animator countdownFinishAnimator;
    private StrokeTextView countdownText;
    private Context context;
    private CountdownFinishListener finish;

    public TurnTableCountDownView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TurnTableCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setVisibility(GONE);
        setBackgroundColor(getResources().getColor(R.color.transparent_70));
        setGravity(Gravity.CENTER);
        initTextView();
    }

    /**
     * Removing the listeners stops the running cycle from chaining or firing the callback, but the
     * animation itself is not cancelled and the view stays visible.
     */
    public void reset() {
        if (countdownFinishAnimator != null) {
            countdownFinishAnimator.removeAllListeners();
        }
        finish = null;
    }

    private void initTextView() {
        int[] colors = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.countdown_start_color, context.getTheme()),
                ResourcesCompat.getColor(getResources(), R.color.countdown_end_color, context.getTheme()),
        };

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countdownText = new StrokeTextView(context);
        countdownText.setLayoutParams(layoutParams);
        countdownText.setPadding(0, 0, 0, 100);
        countdownText.setTextSize(120);
        countdownText.setStrokeWidth(1);
        countdownText.setStrokeColor(getResources().getColor(R.color.white));
        countdownText.setBackgroundColor(getResources().getColor(R.color.transparent));
        countdownText.setFont(1);
        countdownText.setGradientOrientation(1);
        countdownText.setGradientColor(colors);

        addView(countdownText);
    }

    public void startAnimation() {
        setVisibility(VISIBLE);
        // A new AnimatorSet is built for each digit, so reset only detaches the current one.
        countdownFinishAnimator = getLastNeed(countdownText);
        countdownFinishAnimator.addListener(this);
        countdownFinishAnimator.start();
    }

    private ObjectAnimator getScaleXToSmall(View view) {
        ObjectAnimator scaleXToSmal = ObjectAnimator.ofFloat(view, "scaleX", 2f, 1f);
        scaleXToSmal.setDuration(700);
        return scaleXToSmal;
    }

    private ObjectAnimator getScaleYToSmal(View view) {
        ObjectAnimator scaleYToSmal = ObjectAnimator.ofFloat(view, "scaleY", 2f, 1f);
        scaleYToSmal.setDuration(700);
        return scaleYToSmal;
    }

    private ObjectAnimator getPauseAnimation(View view) {
        // Animating scaleX from 1 to 1 changes nothing and acts as a 300 ms hold, so each digit
        // lasts about 700 + 300 = 1000 ms.
        ObjectAnimator pauseScale = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
        pauseScale.setDuration(300);
        return pauseScale;
    }

    private ObjectAnimator dismissToDisplay(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f);
        alpha.setDuration(700);
        return alpha;
    }

    private AnimatorSet getAlphaAndScaleAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dismissToDisplay(view), getScaleXToSmall(view), getScaleYToSmal(view));
        return animatorSet;
    }

    private AnimatorSet getLastNeed(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(getAlphaAndScaleAnimation(view), getPauseAnimation(view));
        return animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Trace with count 3: the three starts show 3, 2 and 1 and leave count at 0, so the third
        // end hides the view and notifies the finish listener.
        if (count > 0) {
            startAnimation();
        } else {
            setVisibility(GONE);
            if (finish != null) {
                finish.onCountdownFinish();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LogUtils.debug("倒计时count" + count);
        // This check runs before the decrement, so the sound plays as the digit 2 appears.
        if (count == 2) {
            SoundPoolManager.getInstance().play(12);
        }
        // Post-decrement: the old value is shown, then count drops by one for the next cycle.
        countdownText.setText(count-- + "");
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVisitble(int visibility) {
        setVisibility(visibility);
    }


    public TurnTableCountDownView setCountdownFinishListener(CountdownFinishListener finish) {
        this.finish = finish;
        return this;
    }


    public interface CountdownFinishListener {

        void onCountdownFinish();
    }
}
