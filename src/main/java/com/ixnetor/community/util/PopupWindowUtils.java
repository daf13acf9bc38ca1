package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The bottom panels of the live room (camera menu, beauty settings) as popup windows.
 */
public class PopupWindowUtils {

    /**
     * A full-width popup holding contentView; outsideTouchable lets a tap outside close it.
     */
    public static PopupWindow getPopupWindow2(Context context, boolean outsideTouchable, View contentView,
                                              PopupWindow.OnDismissListener dismissListener) {
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(outsideTouchable);
        window.setFocusable(outsideTouchable);
        if (dismissListener != null) {
            window.setOnDismissListener(dismissListener);
        }
        return window;
    }

    /** Shows the popup at the bottom of parent's window. */
    public static void showAtLocation(View parent, PopupWindow window) {
        if (parent == null || window == null || window.isShowing()) {
            return;
        }
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
