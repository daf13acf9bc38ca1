/*
 * playAnim installs a Fresco controller for the asset. Once the image is set, its Animatable is
 * kept and started, and for an AnimatedDrawable2 each stop posts replay on the view after
 * intervalTime. release cancels that post and stops the animation; playAnim calls it first, so an
 * earlier loop does not keep going. The setters return this for chaining.
 */
package com.ixnetor.community.helper.live.room;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 首充入口的动画：播放 assets 下的动画，每次播完隔 intervalTime 毫秒再播一次
 */
public class FirstChargeAnimaPlayHelper {
    private final SimpleDraweeView view;
    /**
     * 0 until intervalTime is called, in which case replay is posted with zero delay.
     */
    private long intervalTime;
    private Animatable animatable;
    /**
     * The same instance is used for every post, so removeCallbacks in release can cancel it. It
     * does nothing once animatable is cleared.
     */
    private final Runnable replay = () -> {
        if (animatable != null) {
            animatable.start();
        }
    };

    public FirstChargeAnimaPlayHelper(SimpleDraweeView view) {
        this.view = view;
    }

    public FirstChargeAnimaPlayHelper intervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    /**
     * @param assetDir  assets 下的目录，如 "first_charge/"
     * @param animaName 动画文件名
     */
    public FirstChargeAnimaPlayHelper playAnim(String assetDir, String animaName) {
        release();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri("asset:///" + assetDir + animaName)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // No Animatable means a still image, so nothing is stored or started.
                        if (anim == null) {
                            return;
                        }
                        animatable = anim;
                        // Only AnimatedDrawable2 gets the stop listener. Other Animatable types
                        // get no replay from here.
                        if (anim instanceof AnimatedDrawable2) {
                            ((AnimatedDrawable2) anim).setAnimationListener(new BaseAnimationListener() {
                                @Override
                                public void onAnimationStop(AnimatedDrawable2 drawable) {
                                    view.postDelayed(replay, intervalTime);
                                }
                            });
                        }
                        anim.start();
                    }
                })
                .build());
        return this;
    }

    public FirstChargeAnimaPlayHelper imageVisible() {
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public FirstChargeAnimaPlayHelper imageInvisible() {
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    public FirstChargeAnimaPlayHelper release() {
        view.removeCallbacks(replay);
        // Only a running animation is stopped. The reference is cleared either way, so a replay
        // that fires late does nothing.
        if (animatable != null && animatable.isRunning()) {
            animatable.stop();
        }
        animatable = null;
        return this;
    }
}
