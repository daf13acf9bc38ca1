/*
 * Detail row built in code: a 13sp title with a 6dp right gap, a 20dp square icon, and a content
 * text that takes the rest of the width. Titles line up across rows when a caller reads
 * getTitleItemWidth from each row and passes the largest value to setTitleItemWidth on each one. A
 * hidden title reports 0 and ignores the width.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;

/**
 * 系统通知的一条明细：左边标题（各条标题等宽对齐），右边图标和内容
 */
public class IxneTorSysMsgItemView extends LinearLayout {
    private final TextView tvTitle;
    private final YzImageView ivIcon;
    private final TextView tvContent;

    public IxneTorSysMsgItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts dp to pixels; at density 3 the gap is 18 px.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(13);
        tvTitle.setPadding(0, 0, gap, 0);
        ivIcon = new YzImageView(context);
        tvContent = new TextView(context);
        tvContent.setTextSize(13);
        tvContent.setTextColor(0xFF333333);
        int icon = (int) (20 * getResources().getDisplayMetrics().density);
        addView(tvTitle);
        addView(ivIcon, new LayoutParams(icon, icon));
        // Zero width with weight 1 gives the content all the space left after the title and the
        // icon.
        addView(tvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void settitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    public void setIcon(String icon) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(icon), ivIcon);
    }

    public void setIconVisibility(int visibility) {
        ivIcon.setVisibility(visibility);
    }

    /**
     * 标题文字需要的宽度
     */
    public int getTitleItemWidth() {
        if (tvTitle.getVisibility() != VISIBLE) {
            return 0;
        }
        // Measured text width plus the right gap; text 52 px wide with an 18 px gap gives 70.
        return (int) tvTitle.getPaint().measureText(tvTitle.getText().toString()) + tvTitle.getPaddingRight();
    }

    public void setTitleItemWidth(int width) {
        if (tvTitle.getVisibility() == VISIBLE) {
            // setWidth fixes the title at that width, so a shorter title leaves blank space before
            // the icon.
            tvTitle.setWidth(width);
        }
    }
}
