package com.ixtevo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup of a given content view, opened under an anchor and closed by a tap outside it. */
public class PopupWindowHelper {
    private final Context context;
    private final View contentView;
    private PopupWindow popupWindow;

    public PopupWindowHelper(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    public void initPopupWindow() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (popupWindow == null) {
            initPopupWindow();
        }
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** The popup (made on first use), e.g. to reach its content views. */
    public PopupWindow getmPopupWindow() {
        if (popupWindow == null) {
            initPopupWindow();
        }
        return popupWindow;
    }

    public Context getContext() {
        return context;
    }
}
