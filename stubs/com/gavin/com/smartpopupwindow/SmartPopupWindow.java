/*
 * Stand-in for SmartPopupWindow (com.gavin.com.smartpopupwindow): a PopupWindow built from an
 * activity and a content view, that can close on an outside tap, dim the activity while shown, and
 * be shown next to an anchor view. showAtAnchorView's vertical position: 0 centred on the anchor,
 * 1 above it, 2 below it, 3 top edges aligned, 4 bottom edges aligned; horizontal position: 0
 * centred, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned; x and y shift
 * it further.
 */
package com.gavin.com.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SmartPopupWindow extends PopupWindow {
    private final Activity activity;
    private float alpha = 1f;

    private SmartPopupWindow(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtAnchorView(View anchor, int verticalPosition, int horizontalPosition) {
        showAtAnchorView(anchor, verticalPosition, horizontalPosition, 0, 0);
    }

    public void showAtAnchorView(View anchor, int verticalPosition, int horizontalPosition, int x, int y) {
        View content = getContentView();
        content.measure(spec(getWidth(), anchor.getRootView().getWidth()), spec(getHeight(), anchor.getRootView().getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int[] yOffsets = {-(anchorHeight + height) / 2, -(anchorHeight + height), 0, -anchorHeight, -height};
        int[] xOffsets = {(anchorWidth - width) / 2, -width, anchorWidth, 0, anchorWidth - width};
        dimActivity(alpha);
        showAsDropDown(anchor, xOffsets[horizontalPosition] + x, yOffsets[verticalPosition] + y);
    }

    private static int spec(int size, int available) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private void dimActivity(float value) {
        if (activity != null && alpha != 1f) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = value;
            activity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        dimActivity(1f);
        super.dismiss();
    }

    public static class Builder {
        private final SmartPopupWindow window;

        private Builder(Activity activity, View contentView) {
            window = new SmartPopupWindow(activity, contentView);
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setSize(int width, int height) {
            window.setWidth(width);
            window.setHeight(height);
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            window.setOutsideTouchable(dismiss);
            return this;
        }

        /** How bright the activity stays while the popup shows, 0 to 1. */
        public Builder setAlpha(float alpha) {
            window.alpha = alpha;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            return window;
        }
    }
}
