/*
 * Binds three visual states of a voice message row. setwidthContainer sizes the bubble from the
 * voice length in dp and converts it with the screen density. playingVoiceAnimationUi starts the
 * wave frames when isClick is 1, and otherwise stops them and shows the first frame. setAnimation
 * shows a looping spinner while sendState is 4 and hides it otherwise.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

/**
 * Voice messages: the bubble grows with the length of the voice, the wave animates while it
 * plays, and a spinner turns while it is sent.
 */
public class ChatVoiceBindingAdapter {
    /**
     * Width rule: 70dp plus 4dp per second of voice, capped at 220dp. For example, 10 seconds
     * gives 70 + 40 = 110dp, and 38 seconds gives 222dp, which is capped to 220dp.
     */
    private static final int MIN_WIDTH_DP = 70;
    private static final int DP_PER_SECOND = 4;
    private static final int MAX_WIDTH_DP = 220;

    public static void setwidthContainer(RelativeLayout bubble, SingleVoiceMessage message) {
        if (message == null) {
            return;
        }
        float density = bubble.getResources().getDisplayMetrics().density;
        // A negative voice_length counts as zero, so the bubble never gets narrower than 70dp.
        int widthDp = Math.min(MAX_WIDTH_DP, MIN_WIDTH_DP + DP_PER_SECOND * Math.max(0, message.voice_length));
        ViewGroup.LayoutParams params = bubble.getLayoutParams();
        // With no layout params the width is left as it is.
        if (params != null) {
            // Converts dp to pixels, for example 110dp at density 3 gives 330 pixels; the cast
            // drops any fraction.
            params.width = (int) (widthDp * density);
            bubble.setLayoutParams(params);
        }
    }

    /** Runs the wave animation while the message plays (isClick 1). */
    public static void playingVoiceAnimationUi(ImageView imageView, SingleVoiceMessage message) {
        Drawable drawable = imageView.getDrawable();
        // Only an AnimationDrawable can be started or stopped, so any other image is left
        // untouched.
        if (!(drawable instanceof AnimationDrawable)) {
            return;
        }
        AnimationDrawable animation = (AnimationDrawable) drawable;
        if (message != null && message.isClick == 1) {
            animation.start();
        } else {
            // Stopping leaves whatever frame was showing, so frame 0 is selected next to bring the
            // wave back to its first image for the next bind.
            animation.stop();
            animation.selectDrawable(0);
        }
    }

    public static void setAnimation(YzImageView progress, SingleVoiceMessage message) {
        // A null message counts as not sending, so the spinner is hidden.
        spinWhileSending(progress, message != null && message.sendState == 4);
    }

    static void spinWhileSending(View progress, boolean sending) {
        if (sending) {
            progress.setVisibility(View.VISIBLE);
            // A spinner already running is not restarted, so binding the same sending row again
            // does not make it jump back to 0 degrees.
            if (progress.getAnimation() == null) {
                // One full turn about the view's centre (0.5 of its own width and height) per 1000
                // ms, repeated without end at constant speed.
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                progress.startAnimation(rotate);
            }
        } else {
            // clearAnimation leaves getAnimation returning null, so the next sending state builds
            // a fresh spinner.
            progress.clearAnimation();
            progress.setVisibility(View.GONE);
        }
    }
}
