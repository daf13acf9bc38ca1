/*
 * Lottie animation view used as the gift animation layer; it only forwards both constructors and
 * adds no behavior of its own.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 礼物的 lottie 动画层
 */
public class GiftLottieAnimationView extends LottieAnimationView {
    public GiftLottieAnimationView(Context context) {
        super(context);
    }

    public GiftLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
