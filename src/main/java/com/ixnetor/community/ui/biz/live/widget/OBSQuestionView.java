/*
 * A centered text view that falls back to the guidance entry string only when its layout gave it
 * no text.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnetor.community.R;

/**
 * 直播间顶部的 "OBS推流指南" 入口 (OBS 开播时显示); LiveContentTopView 点它打开 OBSLiveGuidanceDialog。
 */
public class OBSQuestionView extends AppCompatTextView {
    public OBSQuestionView(Context context) {
        this(context, null);
    }

    public OBSQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // This check runs after super has applied the XML attributes, so any android:text from the
        // layout wins over the default.
        if (getText().length() == 0) {
            setText(R.string.obs_live_guidance_entry);
        }
    }
}
