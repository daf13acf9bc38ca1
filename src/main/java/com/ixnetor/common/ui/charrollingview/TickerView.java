package com.ixnetor.common.ui.charrollingview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.ixnetor.common.ui.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A number that rolls to its new value: setText("120") counts up (or down) from the number shown
 * through the values between. Text that is no number is shown at once.
 */
public class TickerView extends StrokeTextView {
    private static final long ROLL_MILLIS = 800;
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private String characterList = "0123456789";
    private ValueAnimator animator;

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The characters a digit rolls through.
     */
    public void setCharacterLists(String characterList) {
        this.characterList = characterList;
    }

    public void setmStrokeWidth(int strokeWidthPx) {
        setStrokeWidthPx(strokeWidthPx);
    }

    public void setmStrokeColor(int color) {
        setStrokeColor(color);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public void setText(String text) {
        setText(text, true);
    }

    public void setText(String text, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        Long from = toNumber(getText().toString());
        Long to = toNumber(text);
        if (!animate || from == null || to == null || from.equals(to)) {
            super.setText(text);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ROLL_MILLIS);
        animator.addUpdateListener(a -> {
            float f = (Float) a.getAnimatedValue();
            long value = f >= 1f ? to : from + Math.round((to - from) * (double) f);
            super.setText(String.valueOf(value));
        });
        for (Animator.AnimatorListener listener : listeners) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private Long toNumber(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            if (characterList.indexOf(text.charAt(i)) < 0 || !Character.isDigit(text.charAt(i))) {
                return null;
            }
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
