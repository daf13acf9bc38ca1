/*
 * Wraps a double for data binding; the constructor resolves the parent's private mValue field
 * once, and set reuses it to write the value and then fire notifyChange unconditionally.
 */
package com.kelin.mvvmlight.base;

import androidx.databinding.ObservableDouble;

import java.lang.reflect.Field;

public class CustomObservableDouble extends ObservableDouble {
    private Field mValueFiled;

    public CustomObservableDouble() {
        super();
        initValueFiled();
    }

    public CustomObservableDouble(double init) {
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
    public void set(double value) {
        // Null here means the lookup failed in the constructor, so the call is silently ignored
        // and the old value kept.
        if (mValueFiled != null) {
            try {
                mValueFiled.set(CustomObservableDouble.this, value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
