/*
 * Plays a user's entrance effect in a live room. showMotoring always resets through cancel first.
 * Without a downloaded animation resource it falls back to the normal effect of ZuojiaEnterView.
 * Otherwise it loads the local file into the drawee view through Fresco. Once the animated image
 * is delivered, the sliding user-bar tips start together with playback, and a draw listener calls
 * cancel when the last frame comes up or the frame order goes backwards. Hidden users get only the
 * tips bar. cancel is the shared teardown: it stops the current drawable and tips set, hides both
 * views and clears the entry view.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.image.widget.WebpAnimationView2;
import com.ixtevo.resource.entity.MotoringWebpResourceBean;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.MotoringUserBar;
import com.ixnetor.community.ui.widget.ZuojiaEnterView;

import javax.annotation.Nullable;

public class MotoringEffectHelper {

    private BaseLiveContract.BaseLivePresent present;
    private SimpleDraweeView giftFrescoAnimationView;
    private ZuojiaEnterView zuojiaEnterView;
    private int tvZuojiaHeight = 0;
    private float tipsWidth;
    private WebpAnimationView2 webpEnterLightView;
    /**
     * Holds the tips set most recently started. A new tips animation replaces it, and cancel ends
     * it only while it is running.
     */
    private AnimatorSet mTipsAnimatorSet;
    private MotoringUserBar motoringUserBar;
    /**
     * Distance the bar slides to in the exit phase, so it finishes fully off the screen edge.
     */
    private int mScreenWidth;
    /**
     * 20dp converted to pixels. The bar drifts to this offset during the 4-second hold phase.
     */
    private int mDefaultSlowX;

    /**
     * motoringUserBar must be non-null, because its context is read here to compute the screen
     * width and the dp offset once.
     */
    public MotoringEffectHelper(BaseLiveContract.BaseLivePresent present, SimpleDraweeView giftFrescoAnimationView,
                                ZuojiaEnterView zuojiaEnterView, MotoringUserBar motoringUserBar) {
        this.giftFrescoAnimationView = giftFrescoAnimationView;
        this.zuojiaEnterView = zuojiaEnterView;
        this.present = present;
        this.motoringUserBar = motoringUserBar;
        mScreenWidth = ScreenUtils.getScreenWidth(motoringUserBar.getContext());
        mDefaultSlowX = DensityUtil.dip2px(motoringUserBar.getContext(), 20.0F);

    }

    /**
     * A null bean and a bean whose download did not succeed both take the normal-effect path, so
     * the WebP path is only entered with a downloaded file.
     */
    public void showMotoring(PushZuojiaEnter pushZuojiaEnterBase, @Nullable MotoringWebpResourceBean bean,
                             int effectOfferTime) {
        cancel();
        zuojiaEnterView.clean();
        if (bean == null || !bean.isHasSuccessDownloadResource()) {
            //如果没有座驾资源，则只执行普通的动画效果
            zuojiaEnterView.showZuojiaEnterNormalEffect(pushZuojiaEnterBase);
        } else {
            //webp动画
            showWebpMotoringEffect(pushZuojiaEnterBase, bean, effectOfferTime);
        }
    }

    public void showEnterEffectWithoutMotoring(PushEmptyEffectEnter order) {
        zuojiaEnterView.showEnterEffectWithoutMotoring(order);
    }

    /**
     * Every step is guarded or idempotent, so this can run before anything has played. It is also
     * called from the draw listener when playback finishes.
     */
    public void cancel() {
        if (animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }
        if (mTipsAnimatorSet != null && mTipsAnimatorSet.isRunning()) {
            mTipsAnimatorSet.end();
        }
        motoringUserBar.setVisibility(View.GONE);
        giftFrescoAnimationView.setVisibility(View.GONE);
        zuojiaEnterView.clean();
    }

    /**
     * The drawable delivered by the last onFinalImageSet, kept so cancel can stop it.
     */
    private AnimatedDrawable2 animatedDrawable2;

    /**
     * Returns after logging if the resource is not downloaded. When the user's hide flag is 0, the
     * animation and tips run; any other value shows only the tips bar.
     */
    private void showWebpMotoringEffect(final PushZuojiaEnter pushZuojiaEnter, MotoringWebpResourceBean bean,
                                        final int effectOfferTime) {
        if (!bean.isHasSuccessDownloadResource()) {
            LogUtils.e("座驾资源还没有下载：" + bean.getDownloadUrl());
            return;
        }
        if (pushZuojiaEnter.user.getIsHide() == 0) {
            giftFrescoAnimationView.setVisibility(View.VISIBLE);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(
                    "file://" + bean.getDownloadPath()).setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(
                        String id,
                        @Nullable ImageInfo imageInfo,
                        @Nullable final Animatable anim) {
                    // Only an animated result starts the tips, playback and frame listener.
                    if (anim != null && anim instanceof AnimatedDrawable2) {
                        showTipsAnimaions(pushZuojiaEnter.user, pushZuojiaEnter.tips.getContent(),
                                AccountInfoUtils.getCurrentLanguage());
                        // 启动动画
                        anim.start();
                        // Stored so cancel can stop it, and also set as the view's tag.
                        animatedDrawable2 = (AnimatedDrawable2) anim;
                        giftFrescoAnimationView.setTag(anim);
                        // 设置监听
                        ((AnimatedDrawable2) anim).setDrawListener(new AnimatedDrawable2.DrawListener() {
                            // Highest frame number seen so far in this playback.
                            private int cFrameNum = 0;

                            @Override
                            public void onDraw(AnimatedDrawable2 animatedDrawable2, FrameScheduler frameScheduler,
                                               int nextFrameNumberToDraw, boolean calledInAnimation,
                                               boolean calledByInvalidate, long nextDelayedBy,
                                               long animationRemainingMs, long frameScheduledDelayMs,
                                               long frameSystemTimeMs, long frameDecodeTimeMs,
                                               long frameDrawingTimeMs, long totalDrawingTimeMs) {
                                LogUtils.debug("chenhj, MotoringEffectHelper onDraw : " + nextFrameNumberToDraw);
                                // Playback runs once. For example, with 30 frames, frame 29
                                // triggers cancel. Frames 0 through 28 only raise cFrameNum. If
                                // the sequence wraps back, say to 0 after 28, the smaller number
                                // also triggers cancel.
                                if (nextFrameNumberToDraw == animatedDrawable2.getFrameCount() - 1) {
                                    cancel();
                                } else if (cFrameNum <= nextFrameNumberToDraw) {
                                    cFrameNum = nextFrameNumberToDraw;
                                } else {
                                    cancel();
                                }
                            }
                        });
                    }
                }
            }).build();
            giftFrescoAnimationView.setController(controller);
        } else {
            showTipsAnimaions(pushZuojiaEnter.user, pushZuojiaEnter.tips.getContent(),
                    AccountInfoUtils.getCurrentLanguage());
        }

    }

    /**
     * The bar is measured with UNSPECIFIED specs to get its natural width before layout, so the
     * slide-in can start fully off screen. For example, with a width of 300px, a screen of 1080px
     * and 20dp equal to 60px, translationX goes -300 to 0 (500ms), then to 60 (4000ms), then to
     * 1080 (500ms). In RTL the signs flip: 300, 0, -60, -1080.
     */
    private void showTipsAnimaions(RoomUser user, String tips, int currentLanguage) {
        motoringUserBar.setVisibility(View.VISIBLE);
        motoringUserBar.show(user, tips, currentLanguage);
        Rect rect = new Rect();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        motoringUserBar.measure(unspecified, unspecified);
        rect.set(0, 0, motoringUserBar.getMeasuredWidth(), motoringUserBar.getMeasuredHeight());

        float startX = -rect.width();
        float normalX = mDefaultSlowX;
        float endX = mScreenWidth;
        if (UiTool.isRTL(present.getContext())) {
            startX = rect.width();
            normalX = -mDefaultSlowX;
            endX = -mScreenWidth;
        }

        ObjectAnimator translate = ObjectAnimator.ofFloat(motoringUserBar, "translationX", startX, 0);
        translate.setDuration(500);
        // The single-value form reads its start value when the animator starts, so each phase
        // continues from where the previous one stopped.
        ObjectAnimator normal = ObjectAnimator.ofFloat(motoringUserBar, "translationX", normalX);
        normal.setDuration(4000);
        ObjectAnimator end = ObjectAnimator.ofFloat(motoringUserBar, "translationX", endX);
        end.setDuration(500);

        // Ending a running set jumps it to its final values before the new set takes over the same
        // property.
        if (mTipsAnimatorSet != null && mTipsAnimatorSet.isRunning()) {
            mTipsAnimatorSet.end();
        }
        mTipsAnimatorSet = new AnimatorSet();
        mTipsAnimatorSet.play(translate);
        mTipsAnimatorSet.play(normal).after(translate);
        mTipsAnimatorSet.play(end).after(normal);
        mTipsAnimatorSet.start();
        // When the whole three-phase sequence ends, the light view is hidden if it is set.
        mTipsAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (webpEnterLightView != null) {
                    webpEnterLightView.setVisibility(View.GONE);
                }
            }
        });
    }

}
