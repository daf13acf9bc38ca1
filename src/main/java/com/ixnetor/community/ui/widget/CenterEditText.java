/*
 * An edit text whose only change is centre gravity. It is set after the XML attributes are
 * applied, so it overrides any gravity given in the layout.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 内容居中的输入框（登录、注册、设置密码）
 */
public class CenterEditText extends AppCompatEditText {
    public CenterEditText(Context context) {
        this(context, null);
    }

    public CenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
