/*
 * Builds a row of three text-label share icons, each tagged with its share type, and keeps at most
 * one selected. The caller attaches one click listener to every icon with setShareOnClickListener,
 * reads the clicked view's tag to get the type, and passes it to setCurrentSelect, which toggles
 * that icon and clears the rest.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 开播页的分享渠道图标：最多选中一个，再点一次取消。每个图标的 tag 是分享类型
 * （1 Facebook、8 LINE、10 WhatsApp）。
 */
public class ShareIconRadioView extends LinearLayout {
    private static final int[] SHARE_TYPES = {1, 8, 10};
    private static final int[] SHARE_NAMES = {R.string.share_facebook, R.string.share_line, R.string.share_whatsapp};

    public ShareIconRadioView(Context context) {
        this(context, null);
    }

    public ShareIconRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 8dp to pixels, e.g. a density of 2.0 gives 16px of padding on every side.
        int padding = (int) (getResources().getDisplayMetrics().density * 8);
        for (int i = 0; i < SHARE_TYPES.length; i++) {
            TextView icon = new TextView(context);
            icon.setText(SHARE_NAMES[i]);
            // A color state list, so each label's color follows the selected state that
            // setCurrentSelect sets.
            icon.setTextColor(getResources().getColorStateList(R.color.live_selectable_text));
            icon.setPadding(padding, padding, padding, padding);
            // The tag is a boxed Integer; setCurrentSelect matches it with Integer.equals, so it
            // must stay an Integer.
            icon.setTag(SHARE_TYPES[i]);
            addView(icon);
        }
    }

    public void setShareOnClickListener(View.OnClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }

    /**
     * 选中该类型（已选中则取消），其它取消
     */
    public void setCurrentSelect(int shareType) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isTarget = Integer.valueOf(shareType).equals(child.getTag());
            // Clicking the selected icon again unselects it; a type matching no tag leaves every
            // icon unselected.
            child.setSelected(isTarget && !child.isSelected());
        }
    }
}
