package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;

/**
 * The other party of a call once it is connected: face and name in a small capsule; tapping it
 * opens the person's card.
 */
public class SingleCallFaceView extends LinearLayout {
    private final YzImageView faceView;
    private final TextView nameView;

    public SingleCallFaceView(Context context) {
        this(context, null);
    }

    public SingleCallFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);
        int padding = DensityUtil.dip2px(4);
        setPadding(padding, padding, padding * 3, padding);
        faceView = new YzImageView(context);
        addView(faceView, new LayoutParams(DensityUtil.dip2px(32), DensityUtil.dip2px(32)));
        nameView = new TextView(context);
        nameView.setTextColor(0xFFFFFFFF);
        nameView.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = padding * 2;
        addView(nameView, nameParams);
    }

    public void setData(String face, String name) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), faceView);
        nameView.setText(name);
    }
}
