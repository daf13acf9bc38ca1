/*
 * Float holder for data binding; its set skips the equality check of the standard setter by
 * writing mValue reflectively, then calls notifyChange so listeners fire on every call.
 */
package com.kelin.mvvmlight.base;

import androidx.databinding.ObservableFloat;

import java.lang.reflect.Field;

public class CustomObservableFloat extends ObservableFloat {
    private Field mValueFiled;

    public CustomObservableFloat() {
        super();
        initValueFiled();
    }

    public CustomObservableFloat(float init) {
        super(init);
        initValueFiled();
    }

    private void initValueFiled() {
        try {
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            // setAccessible lets the later Field.set reach the parent's private field; without it
            // that write throws IllegalAccessException.
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set(float value) {
        if (mValueFiled != null) {
            try {
                mValueFiled.set(CustomObservableFloat.this, value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
