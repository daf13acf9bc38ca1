/*
 * A vertical, centred stack of an icon above one line of text, built in code; callers set the
 * icon, the text and the text colour separately.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 录语音时的提示：一个图标加一行字（上滑取消、松开取消、说话太短）
 */
public class RecordTipsView extends LinearLayout {
    private final ImageView ivTips;
    private final TextView tvTips;

    public RecordTipsView(Context context) {
        this(context, null);
    }

    public RecordTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivTips = new ImageView(context);
        tvTips = new TextView(context);
        // Centres the text within its own line as well, so wrapped lines stay centred under the
        // icon.
        tvTips.setGravity(Gravity.CENTER);
        addView(ivTips);
        addView(tvTips);
    }

    public void setImageTips(int resId) {
        ivTips.setImageResource(resId);
    }

    public void setTextTips(String text) {
        tvTips.setText(text);
    }

    /**
     * Colours only the tip text; the icon is unaffected.
     */
    public void setTextColor(int color) {
        tvTips.setTextColor(color);
    }
}
