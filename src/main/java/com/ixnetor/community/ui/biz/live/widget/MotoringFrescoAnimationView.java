/*
 * A SimpleDraweeView with just the two standard constructors. It adds no behaviour, so layouts can
 * place it under its own type.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 坐骑进场的 webp 动画层，由 MotoringEffectHelper 设置动画
 */
public class MotoringFrescoAnimationView extends SimpleDraweeView {
    public MotoringFrescoAnimationView(Context context) {
        super(context);
    }

    public MotoringFrescoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
