/*
 * Slides title-bar views up and navigation-bar views down off screen, and back again, by animating
 * translationY. hide and show flip a static flag and do nothing when already in the requested
 * state, so repeated calls start at most one animation per change. Each call cancels the running
 * set before building a new one from the views passed in, and the show animation starts from the
 * full hidden offset rather than the current position.
 */
package com.ixtevo.main.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐藏或显示TitleBar
 */
public class HomePageTitleBarNavigationBarHelper {

    private AnimatorSet mAnimatorSet;

    /**
     * Static, so hidden/shown state is shared by every instance, as the pages share the bars.
     */
    private static boolean isShow = true;

    /**
     * Animation length in milliseconds for both directions.
     */
    private int mDuration = 500;


    /**
     * Reused buffer, cleared before each build, so it holds only the animators of the latest call.
     */
    List<Animator> animatorList = new ArrayList<>();

    private static float mTitleBarHeight = 0;

    private static float mNavigationBarHeight = 0;

    public boolean isShow(){
        // Reads the shared flag, so it reflects the last hide or show made through any instance.
        return isShow;
    }


    public void hide(float titleBarHeight, float navigationBarHeight, List<View>titleBarViews, List<View> navigationBarViews) {

        if (isShow) {
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            mAnimatorSet = new AnimatorSet();
            isShow = false;

            // These heights are kept, for every helper, because show() animates back from them.
            // show() only runs after a hide, so they are set by then.
            mTitleBarHeight = titleBarHeight;
            mNavigationBarHeight = navigationBarHeight;

            animatorList.clear();

            for (View itemView : titleBarViews) {
                // Title bars move up by their height and navigation bars down by theirs, e.g.
                // heights 120 and 150 end at -120 and 150.
                ObjectAnimator animator = ObjectAnimator.ofFloat(itemView,"translationY",0.0f,-mTitleBarHeight);
                animatorList.add(animator);
            }
            for (View navigation : navigationBarViews) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(navigation,"translationY",0.0f,mNavigationBarHeight);
                animatorList.add(animator);
            }
            mAnimatorSet.playTogether(animatorList);
            mAnimatorSet.setDuration(mDuration);
            mAnimatorSet.start();
        }
    }

    public void show(List<View> titleBarViews, List<View> navigationBarViews) {
        if (!isShow) {
            isShow = true;
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            mAnimatorSet = new AnimatorSet();

            animatorList.clear();

            for (View itemView : titleBarViews) {
                // Animates from the stored hidden offsets back to zero, so the views passed here
                // should be the ones that were hidden.
                ObjectAnimator animator = ObjectAnimator.ofFloat(itemView,"translationY",-mTitleBarHeight,0.0f);
                animatorList.add(animator);
            }
            for (View navigation : navigationBarViews) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(navigation,"translationY",mNavigationBarHeight,0f);
                animatorList.add(animator);
            }
            mAnimatorSet.playTogether(animatorList);
            mAnimatorSet.setDuration(mDuration);
            mAnimatorSet.start();
        }
    }

}
