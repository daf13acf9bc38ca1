/*
 * Single-line edit text whose soft keyboard shows the search action, so editor action listeners
 * receive EditorInfo.IME_ACTION_SEARCH.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索框：单行，键盘上是"搜索"键
 */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
