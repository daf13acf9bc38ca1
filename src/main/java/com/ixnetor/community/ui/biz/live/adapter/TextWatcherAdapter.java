/*
 * All three TextWatcher callbacks are empty, so an anonymous subclass passed to
 * addTextChangedListener can override only the one it needs, such as afterTextChanged.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher，只覆写需要的方法
 */
public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
