package com.ixnetor.community.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.ixnetor.community.ui.widget.WebpAnimationView;

/**
 * Animations shared by the live room's widgets.
 */
public class CommonAnimationController {

    /**
     * The PK "first blood" badge: the layout appears, the killer's avatar springs in while the
     * light plays behind it, stays two seconds and fades out, after which the layout is hidden.
     */
    public static Animator startPkFirstBloodAnimator(View avatar, WebpAnimationView light, View layout) {
        layout.setVisibility(View.VISIBLE);
        layout.setAlpha(1f);
        light.setVisibility(View.VISIBLE);
        light.startAnimation();
        AnimatorSet showAvatar = new AnimatorSet();
        showAvatar.playTogether(ObjectAnimator.ofFloat(avatar, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(avatar, View.SCALE_Y, 0f, 1f));
        showAvatar.setDuration(400);
        showAvatar.setInterpolator(new OvershootInterpolator());
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(layout, View.ALPHA, 1f, 0f);
        fadeOut.setStartDelay(2000);
        fadeOut.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(showAvatar, fadeOut);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layout.setVisibility(View.GONE);
                layout.setAlpha(1f);
            }
        });
        set.start();
        return set;
    }
}
