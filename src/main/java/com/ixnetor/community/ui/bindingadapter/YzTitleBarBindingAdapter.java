/*
 * Hands a title and a click listener from the layout straight to the title bar without checks, so
 * a null value is passed on unchanged.
 */
package com.ixnetor.community.ui.bindingadapter;

import com.ixnetor.common.ui.widget.YZTitleBar;

/**
 * Title bar bindings: its title and its click listener.
 */
public class YzTitleBarBindingAdapter {

    public static void setTitleText(YZTitleBar titleBar, String title) {
        titleBar.setTitleText(title);
    }

    public static void setOnTitlebarClickListener(YZTitleBar titleBar, YZTitleBar.OnTitlebarClickListener listener) {
        titleBar.setOnTitlebarClickListener(listener);
    }
}
