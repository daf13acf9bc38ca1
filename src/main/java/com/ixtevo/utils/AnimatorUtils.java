/*
 * Builds ObjectAnimators for a view's alpha, scale and translation; playTogether then runs any of
 * them as one started AnimatorSet sharing a duration, interpolator and listener.
 */
package com.ixtevo.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/** Property animators of a view, and playing several of them together. */
public class AnimatorUtils {

    /**
     * The Number bounds are read as floats, so an int such as 0 or 1 works as well as 0.5f.
     */
    public static ObjectAnimator createAlphaAnimator(View view, Number from, Number to) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, from.floatValue(), to.floatValue());
    }

    /** Scales X and Y together. */
    public static ObjectAnimator createScaleAnimator(View view, Number from, Number to) {
        // One animator drives both axes through two PropertyValuesHolders, so they stay in step,
        // e.g. 1 to 1.2 grows width and height alike.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from.floatValue(), to.floatValue()),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from.floatValue(), to.floatValue()));
    }

    public static ObjectAnimator createTranslateXAnimator(View view, Number from, Number to) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from.floatValue(), to.floatValue());
    }

    public static ObjectAnimator createTranslateYAnimator(View view, Number from, Number to) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from.floatValue(), to.floatValue());
    }

    /** Starts the animators together for duration ms and returns the running set. */
    public static AnimatorSet playTogether(long duration, TimeInterpolator interpolator,
                                           Animator.AnimatorListener listener, Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        // Set on the AnimatorSet, this duration replaces each child's own duration.
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        if (listener != null) {
            set.addListener(listener);
        }
        set.playTogether(animators);
        set.start();
        return set;
    }
}
