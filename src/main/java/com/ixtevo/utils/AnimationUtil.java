/*
 * Loads one Animation in the constructor, lets callers configure it through setters that return
 * this for chaining, then starts it on a view. All settings apply to that single object, so
 * starting it again reuses them.
 */
package com.ixtevo.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/** A view animation loaded from an anim resource, set up in a chain and started on a view. */
public class AnimationUtil {
    private final Animation animation;

    public interface OnAnimationEndListener {
        void onAnimationEnd(Animation animation);
    }

    public AnimationUtil(Context context, int animResId) {
        animation = AnimationUtils.loadAnimation(context, animResId);
    }

    public AnimationUtil setOnAnimationEndLinstener(OnAnimationEndListener listener) {
        // Replaces any listener set earlier, because an Animation holds only one; only the end
        // event is passed on.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                listener.onAnimationEnd(a);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        return this;
    }

    public AnimationUtil setInterpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
        return this;
    }

    /**
     * With true, the view keeps the last frame's transformation after the animation ends instead
     * of snapping back.
     */
    public AnimationUtil setFillAfter(boolean fillAfter) {
        animation.setFillAfter(fillAfter);
        return this;
    }

    public void startAnimation(View view) {
        view.startAnimation(animation);
    }
}
