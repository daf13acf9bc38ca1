package com.ixnetor.community.ui.bindingadapter;

import android.view.View;

import com.ixnetor.community.ui.widget.HookRelativeLayout;

/**
 * Lets a layout watch the touches its children receive.
 */
public class HookRelativeLayoutViewBindingAdapter {

    public static void setOnHookTouchListener(HookRelativeLayout layout, View.OnTouchListener listener) {
        layout.setOnHookTouchListener(listener);
    }
}
