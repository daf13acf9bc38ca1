package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The panel (emoji, more functions) shown in the place of the soft keyboard: it takes the
 * keyboard's height, and gives way while the keyboard shows so the two never stack.
 */
public class PanelLayout extends FrameLayout {
    private boolean keyboardShowing;
    /** Set when the layout shrank for the keyboard: the panel keeps no room until shown again. */
    private boolean isHide;

    public PanelLayout(Context context) {
        super(context);
    }

    public PanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
        if (showing) {
            isHide = true;
        }
    }

    public void setIsHide(boolean hide) {
        isHide = hide;
        requestLayout();
    }

    public void setIsShow(boolean show) {
        if (show && !keyboardShowing) {
            isHide = false;
            requestLayout();
        }
    }

    /** Gives the panel the height the keyboard last had. */
    public void refreshHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = KeyboardUtil.getValidPanelHeight(getContext());
        if (params != null && params.height != height) {
            params.height = height;
            requestLayout();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            isHide = false;
            refreshHeight();
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isHide && keyboardShowing) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
