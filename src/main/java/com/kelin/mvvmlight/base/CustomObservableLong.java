/*
 * Long holder for data binding: construction looks up the parent's private mValue once, and each
 * set writes through that handle and calls notifyChange regardless of whether the value changed.
 */
package com.kelin.mvvmlight.base;

import androidx.databinding.ObservableLong;

import java.lang.reflect.Field;

public class CustomObservableLong extends ObservableLong {
    private Field mValueFiled;

    public CustomObservableLong() {
        super();
        initValueFiled();
    }

    public CustomObservableLong(long init) {
        super(init);
        initValueFiled();
    }

    private void initValueFiled() {
        try {
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set(long value) {
        // With no handle the call returns without writing or notifying; errors during the write
        // are only printed.
        if (mValueFiled != null) {
            try {
                mValueFiled.set(CustomObservableLong.this, value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
