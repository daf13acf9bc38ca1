/*
 * A horizontal row of two text views built in code: the nickname in 16sp dark grey on a single
 * line, and the level in 11sp pink with 6dp of padding before it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 昵称加等级
 */
public class NickNameLevelView extends LinearLayout {
    private final TextView tvNickName;
    private final TextView tvLevel;

    public NickNameLevelView(Context context) {
        this(context, null);
    }

    public NickNameLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvNickName = new TextView(context);
        tvNickName.setTextColor(0xFF333333);
        tvNickName.setTextSize(16);
        tvNickName.setMaxLines(1);
        tvLevel = new TextView(context);
        tvLevel.setTextColor(0xFFFF4D8D);
        tvLevel.setTextSize(11);
        tvLevel.setPadding((int) (6 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(tvNickName);
        addView(tvLevel);
    }

    /**
     * @param vipLevel 0 表示不是 VIP
     */
    public void initData(String nickName, int level, int vipLevel) {
        setNickName(nickName);
        // The level is shown as "Lv." followed by the number; for example, level 12 gives Lv.12.
        tvLevel.setText("Lv." + level);
    }

    public void setNickName(String nickName) {
        // Only the nickname changes here; the level text keeps whatever initData last set.
        tvNickName.setText(nickName);
    }
}
