package com.ixnetor.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Slides a bar of the album pages in or out.
 */
public class AlbumAnimationUtils {

    /**
     * Runs animRes on view and leaves it with visibility when the animation ends.
     */
    public static void startTranslateAnimation(final View view, int animRes, final int visibility, Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
