package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.R;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;

/**
 * What a list shows when it has nothing: a picture, a line of text, and an optional button.
 */
public class DefualtLayoutView extends LinearLayout {
    private final ImageView emptyImage;
    private final TextView tipsTextView;
    private final Button button;

    public DefualtLayoutView(Context context) {
        this(context, null);
    }

    public DefualtLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipsTextView = new TextView(context);
        tipsTextView.setGravity(Gravity.CENTER);
        LayoutParams tipsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsParams.topMargin = DensityUtil.dip2px(context, 12f);
        addView(tipsTextView, tipsParams);
        button = new Button(context);
        button.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = DensityUtil.dip2px(context, 16f);
        addView(button, buttonParams);
    }

    public void setEmptyResource(int resId) {
        emptyImage.setImageResource(resId);
        emptyImage.setVisibility(VISIBLE);
    }

    public void setEmptyImage(int resId) {
        setEmptyResource(resId);
    }

    public void setEmptyIcon(int resId) {
        setEmptyResource(resId);
    }

    public void setTipsContent(String tips) {
        tipsTextView.setText(tips);
    }

    public void setEmptyTip(String tips) {
        setTipsContent(tips);
    }

    public TextView getTipsTextView() {
        return tipsTextView;
    }

    /**
     * Shows the button with this text.
     */
    public void setBtnContent(String text) {
        button.setText(text);
        button.setVisibility(VISIBLE);
    }

    public void setBtnOnClick(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * Shows or hides the picture.
     */
    public void setYzPigVisiable(boolean visible) {
        emptyImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackcolor(int color) {
        setBackgroundColor(color);
    }

    /**
     * The no-network state: its picture and text, no button.
     */
    public void noNetWork() {
        setEmptyResource(R.mipmap.icon_no_network_bg);
        setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
        button.setVisibility(GONE);
    }
}
