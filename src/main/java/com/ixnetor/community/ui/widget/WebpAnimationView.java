/*
 * Plays an animated webp from a uri through Fresco. start makes the view visible and sets a
 * controller whose listener, once the final image is set, hands an AnimatedDrawable2 to the
 * superclass, makes this view its animation listener and starts it. onAnimationStart reports to
 * OnGiftAnimationListener. onAnimationRepeat counts repeats and stops the drawable when the
 * requested count is reached. A final image that is not an AnimatedDrawable2 is never started
 * here.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixtevo.image.widget.WebpAnimationView2;

/**
 * 播放 webp 动画的 View：按 uri 播放，可指定播放次数（-1 一直循环），动画真正开始时回调
 */
public class WebpAnimationView extends WebpAnimationView2 {

    public interface OnGiftAnimationListener {
        void onRealStart();
    }

    private OnGiftAnimationListener onGiftAnimationListener;
    /**
     * Zero or any negative value never triggers the stop check, so the animation keeps looping.
     */
    private int loopCount = -1;
    private int playedCount;

    public WebpAnimationView(Context context) {
        super(context);
    }

    public WebpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGiftAnimationListener(OnGiftAnimationListener listener) {
        this.onGiftAnimationListener = listener;
    }

    public void start(String uri) {
        start(uri, -1);
    }

    /**
     * @param loopCount 播放次数，-1 一直循环
     */
    public void start(String uri, int loopCount) {
        this.loopCount = loopCount;
        // The count is reset on each start, so a new uri counts from zero.
        this.playedCount = 0;
        setVisibility(View.VISIBLE);
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (animatable instanceof AnimatedDrawable2) {
                            setAnimatedDrawable2((AnimatedDrawable2) animatable);
                            ((AnimatedDrawable2) animatable).setAnimationListener(WebpAnimationView.this);
                            animatable.start();
                        }
                    }
                })
                .build());
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {
        // The superclass runs first, then the listener is told that playback has really begun.
        super.onAnimationStart(drawable);
        if (onGiftAnimationListener != null) {
            onGiftAnimationListener.onRealStart();
        }
    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 drawable) {
        // Example with loopCount 2: the first repeat makes playedCount 1 and playback goes on; the
        // second makes 2, which is at least 2, so the drawable stops after two passes.
        playedCount++;
        if (loopCount > 0 && playedCount >= loopCount) {
            drawable.stop();
        }
    }
}
