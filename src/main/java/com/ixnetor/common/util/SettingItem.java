/*
 * Builds a settings row entirely in code: a horizontal LinearLayout with four children added in
 * order (title, right text, switch image, arrow). The titleText and rightText attributes fill the
 * two texts once, during construction, and the setters change them later. getItemRightView hands
 * the switch to the page and hides the arrow. No method here hides the switch again.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.R;

/**
 * A row of a settings list: the title on the left (attribute titleText), and on the right a text
 * (attribute rightText) and an arrow, or an on/off switch. The switch shows once a page asks for
 * it (getItemRightView); it is on while selected.
 */
public class SettingItem extends LinearLayout {
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightView;
    private final TextView arrowView;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp side padding and a 50 dp minimum height; at density 3 these are 45 px and 150 px.
        int padding = DensityUtil.dip2px(context, 15f);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(DensityUtil.dip2px(context, 50f));
        // With the one-argument constructor attrs is null. Both strings then come back null and
        // the texts start empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        String title = a.getString(R.styleable.SettingItem_titleText);
        String rightText = a.getString(R.styleable.SettingItem_rightText);
        // The TypedArray is recycled only after both strings are read from it, and must not be
        // used afterwards.
        a.recycle();

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        // Width 0 with weight 1 makes the title take all the space the right-side views leave,
        // which pushes them to the row's end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightTextView = new TextView(context);
        rightTextView.setText(rightText);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightView = new ImageView(context);
        rightView.setImageResource(R.drawable.selector_setting_switch_common);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = new TextView(context);
        // The arrow is a text character, so its size follows the 20 sp text size and not an image.
        arrowView.setText("\u203A");
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setPadding(DensityUtil.dip2px(context, 8f), 0, 0, 0);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getItemLeftText() {
        return titleView.getText().toString();
    }

    public void setItemLeftText(String text) {
        titleView.setText(text);
    }

    public void setItemRightText(String text) {
        rightTextView.setText(text);
    }

    public void setItemRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightArrowShow(boolean show) {
        // GONE rather than INVISIBLE, so the right text moves into the freed space.
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The on/off switch of the row (shown from now on, in place of the arrow).
     */
    public View getItemRightView() {
        // Each call shows the switch and hides the arrow again, even after
        // setRightArrowShow(true). The ImageView itself is returned, so the page sets its selected
        // state and click listener directly.
        rightView.setVisibility(VISIBLE);
        arrowView.setVisibility(GONE);
        return rightView;
    }
}
