/*
 * Builds a horizontal, vertically centred row in code from two 13sp TextViews: a grey title, then
 * a darker content text; the setters change only their text.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A line of the zone page's info: a title at the start and its content after it.
 */
public class ZoneContentItemViewVersion2 extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;

    public ZoneContentItemViewVersion2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 8 dp gap before the content, e.g. 24 px at density 3; relative padding puts it on the
        // start side, so right-to-left layouts keep it between the two.
        contentView.setPaddingRelative((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(titleView);
        addView(contentView);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the text of the content view, the second view in the row.
     */
    public void setLeftContent(String content) {
        contentView.setText(content);
    }
}
