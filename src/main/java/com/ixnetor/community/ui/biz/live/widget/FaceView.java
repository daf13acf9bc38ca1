/*
 * Builds a 36dp avatar tile entirely in code from three stacked layers: the face image, a
 * same-sized translucent count overlay above it, and a 14dp crown pinned to the top-end corner.
 * setData chooses between the guardian entry, which shows a fixed icon plus the count overlay, and
 * an ordinary user's loaded avatar. The overlay's number comes from setGuardianCount.
 * playMonGuardTop1Animation creates the crown's bobbing animator lazily. The window attach and
 * detach callbacks share that animator: they pause it off screen and resume it only while the
 * crown is still visible.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.RoomUser;

/**
 * 直播间顶部在线观众的头像。守护入口那一项显示守护人数；本月守护第一名的头像上有跳动的守护标记。
 */
public class FaceView extends FrameLayout {
    private final YzImageView ivFace;
    private final TextView tvGuardianCount;
    private final ImageView ivMonGuardTop1;
    private ObjectAnimator top1Animator;

    public FaceView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Sizes convert dp to pixels. At density 3 the tile is 108 px and the crown 42 px.
        int size = (int) (36 * density);
        setLayoutParams(new LayoutParams(size, size));
        ivFace = new YzImageView(context);
        addView(ivFace, new LayoutParams(size, size));
        tvGuardianCount = new TextView(context);
        tvGuardianCount.setGravity(Gravity.CENTER);
        tvGuardianCount.setTextColor(0xFFFFFFFF);
        tvGuardianCount.setTextSize(10);
        tvGuardianCount.setBackgroundColor(0x99AA00FF);
        tvGuardianCount.setVisibility(GONE);
        // It is added after the face, so it draws over it. It stays GONE until setData meets the
        // guardian entry.
        addView(tvGuardianCount, new LayoutParams(size, size));
        ivMonGuardTop1 = new ImageView(context);
        ivMonGuardTop1.setImageResource(R.mipmap.icon_be_guard_small);
        ivMonGuardTop1.setVisibility(GONE);
        LayoutParams crown = new LayoutParams((int) (14 * density), (int) (14 * density));
        crown.gravity = Gravity.TOP | Gravity.END;
        addView(ivMonGuardTop1, crown);
    }

    public void setData(RoomUser user, int position) {
        // The guardian entry shows a fixed icon instead of loading user.face. The overlay shows
        // whatever number setGuardianCount last set.
        if (user.isGuardianUser()) {
            ivFace.setImageResource(R.mipmap.icon_be_guard_small);
            tvGuardianCount.setVisibility(VISIBLE);
        } else {
            tvGuardianCount.setVisibility(GONE);
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(user.face), ivFace, R.mipmap.avatar_circle_holder);
        }
    }

    public void setGuardianCount(int count) {
        tvGuardianCount.setText(String.valueOf(count));
    }

    public void playMonGuardTop1Animation() {
        ivMonGuardTop1.setVisibility(VISIBLE);
        // The animator is built once and reused, so repeated calls don't stack animators. Each
        // cycle moves the crown 4dp up and back (12 px at density 3) over 800 ms, and it repeats
        // until canceled.
        if (top1Animator == null) {
            top1Animator = ObjectAnimator.ofFloat(ivMonGuardTop1, View.TRANSLATION_Y, 0f, -4f * getResources().getDisplayMetrics().density, 0f);
            top1Animator.setDuration(800);
            top1Animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A call while the animator is running leaves the current cycle alone instead of
        // restarting it.
        if (!top1Animator.isRunning()) {
            top1Animator.start();
        }
    }

    public void goneMonGuardTop1View() {
        if (top1Animator != null) {
            top1Animator.cancel();
        }
        ivMonGuardTop1.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The detach callback cancels the infinite animator, so this resumes it only for a crown
        // that was shown and not since hidden by goneMonGuardTop1View.
        if (top1Animator != null && ivMonGuardTop1.getVisibility() == VISIBLE && !top1Animator.isRunning()) {
            top1Animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (top1Animator != null) {
            top1Animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
