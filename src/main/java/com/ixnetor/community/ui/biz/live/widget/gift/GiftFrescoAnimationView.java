/*
 * Plays an animated image from a URI once, then hides itself and runs a completion callback. play
 * shows the view and loads the image through a Fresco controller. When the image is ready, a
 * non-animated result or a load failure finishes at once, while an animation is stopped on its
 * first repeat, which triggers the stop listener and finish. cancel tears playback down without
 * running the callback.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 大礼物的 webp 全屏动画：播放一遍后隐藏并回调
 */
public class GiftFrescoAnimationView extends SimpleDraweeView {
    /**
     * Set only while an animation is playing, so isPlaying turns true once the image has loaded,
     * not when play is called.
     */
    private Animatable animatable;

    public GiftFrescoAnimationView(Context context) {
        super(context);
    }

    public GiftFrescoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param uri   动画地址，如 file:// 本地文件
     * @param onEnd 播完或加载失败时回调
     */
    public void play(String uri, Runnable onEnd) {
        setVisibility(View.VISIBLE);
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (!(anim instanceof AnimatedDrawable2)) {
                            finish(onEnd);
                            return;
                        }
                        animatable = anim;
                        AnimatedDrawable2 drawable = (AnimatedDrawable2) anim;
                        drawable.setAnimationListener(new BaseAnimationListener() {
                            @Override
                            public void onAnimationRepeat(AnimatedDrawable2 d) {
                                // Stopping at the first repeat limits playback to one loop;
                                // onAnimationStop then runs finish.
                                d.stop();
                            }

                            @Override
                            public void onAnimationStop(AnimatedDrawable2 d) {
                                finish(onEnd);
                            }
                        });
                        drawable.start();
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        finish(onEnd);
                    }
                })
                .build());
    }

    /**
     * The shared end path for an animation, a static image and a failure. It clears the playing
     * state before running onEnd, so onEnd may call play again.
     */
    private void finish(Runnable onEnd) {
        animatable = null;
        setVisibility(View.GONE);
        if (onEnd != null) {
            onEnd.run();
        }
    }

    public boolean isPlaying() {
        return animatable != null;
    }

    /**
     * 停止并隐藏，不回调
     */
    public void cancel() {
        Animatable anim = animatable;
        animatable = null;
        if (anim instanceof AnimatedDrawable2) {
            ((AnimatedDrawable2) anim).setAnimationListener(null);
            anim.stop();
        }
        setController(null);
        setVisibility(View.GONE);
    }
}
