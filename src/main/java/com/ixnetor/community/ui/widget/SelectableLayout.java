package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 按住录音的区域：手指按下到抬起期间，手指在区域内时为选中，移出为未选中，
 * 状态变化回调 OnSelectedListener；cancelSelected 强制取消选中
 */
public class SelectableLayout extends LinearLayout {
    public interface OnSelectedListener {
        void onSelected(View view, boolean selected);
    }

    private OnSelectedListener onSelectedListener;
    private boolean inside;
    private final Rect rect = new Rect();

    public SelectableLayout(Context context) {
        super(context);
    }

    public SelectableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void cancelSelected(boolean cancel) {
        if (cancel && isSelected()) {
            change(false);
        }
    }

    private void change(boolean selected) {
        setSelected(selected);
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getLocalVisibleRect(rect);
        boolean nowInside = rect.contains((int) event.getX(), (int) event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                inside = true;
                change(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (nowInside != inside) {
                    inside = nowInside;
                    change(nowInside);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSelected()) {
                    change(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
