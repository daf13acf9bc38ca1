/*
 * Inflates an avatar and a caption, starts hidden, and plays one announcement at a time. start
 * fills both from the push message and runs a scale-in, then a hold, then a fade-out, after which
 * the view hides itself. The static helpers find the instance by R.id.open_guardian_animation
 * inside a given parent, so callers need no reference to it. animatorSet is non-null only while a
 * run is active, and isAnimating and cancel rely on that.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGuardian;

/**
 * 有人在房间里开通守护时的全屏动画：头像和"成为守护"的文字从小放大，停留后淡出
 */
public class OpenGuardianAnimationView extends FrameLayout {
    private final YzImageView ivAvatar;
    private final TextView tvContent;
    private AnimatorSet animatorSet;

    public static void startOpenGuardianAnimation(ViewGroup viewGroup, PushSomeoneBeGuardian beGuardian) {
        OpenGuardianAnimationView view = viewGroup.findViewById(R.id.open_guardian_animation);
        // A parent that lacks the view makes this call a silent no-op.
        if (view != null) {
            view.start(beGuardian);
        }
    }

    public static void clear(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        OpenGuardianAnimationView view = viewGroup.findViewById(R.id.open_guardian_animation);
        if (view != null) {
            view.cancel();
        }
    }

    public OpenGuardianAnimationView(Context context) {
        this(context, null);
    }

    public OpenGuardianAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_open_guardian_animation, this);
        ivAvatar = findViewById(R.id.iv_guardian_avatar);
        tvContent = findViewById(R.id.tv_guardian_content);
        setVisibility(GONE);
    }

    public void start(PushSomeoneBeGuardian beGuardian) {
        // Any earlier run is stopped first. Its end listener hides the view and clears animatorSet
        // during this call, before the new set is assigned, so it cannot null the new one.
        cancel();
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(beGuardian.getUserFaceImg()), ivAvatar);
        tvContent.setText(getContext().getString(R.string.someone_be_guardian, beGuardian.getUserNickName()));
        setVisibility(VISIBLE);
        // A previous fade can leave alpha at 0, so it is restored before the new run.
        setAlpha(1f);
        AnimatorSet in = new AnimatorSet();
        in.playTogether(ObjectAnimator.ofFloat(this, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.3f, 1f));
        in.setDuration(500);
        ObjectAnimator out = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        // Timeline: 500 ms of scaling from 0.3 to 1, then a 2500 ms hold, then a 500 ms fade, 3500
        // ms in all.
        out.setStartDelay(2500);
        out.setDuration(500);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(in, out);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs after cancel, because a canceled AnimatorSet still reports its
                // end.
                setVisibility(GONE);
                animatorSet = null;
            }
        });
        animatorSet.start();
    }

    public boolean isAnimating() {
        return animatorSet != null && animatorSet.isRunning();
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        setVisibility(GONE);
    }
}
