/*
 * A single-line text box whose keyboard action key is set to search.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A one-line search box whose keyboard shows a search key.
 */
public class SearchEditText extends AppCompatEditText {

    /**
     * Passes null attributes on, so both constructors share the single-line and search-key setup.
     */
    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
