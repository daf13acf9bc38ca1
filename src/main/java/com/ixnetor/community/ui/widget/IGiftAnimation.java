/*
 * Contract for a gift animation played inside a given frame rectangle that can be cancelled and
 * reports its end through a listener.
 */
package com.ixnetor.community.ui.widget;

import android.graphics.Rect;

public interface IGiftAnimation {

    interface OnAnimationCompleteListener{
        void onComplete();
    }

    void setOnAnimationCompleteListener(OnAnimationCompleteListener listener);

    boolean noSurfaceViewGift();
    void show(Rect frame);

    void cancel();
}
