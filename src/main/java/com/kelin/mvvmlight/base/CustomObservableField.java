/*
 * Generic data-binding holder whose set writes any T, null included, into the inherited mValue by
 * reflection and then notifies, so setting the same object again still refreshes bound views.
 */
package com.kelin.mvvmlight.base;

import androidx.databinding.ObservableField;

import java.lang.reflect.Field;

public class CustomObservableField<T> extends ObservableField<T> {
    private Field mValueFiled;

    public CustomObservableField() {
        super();
        initValueFiled();
    }

    public CustomObservableField(T newValue) {
        super(newValue);
        initValueFiled();
    }

    private void initValueFiled() {
        try {
            // Resolved from the runtime class's direct parent; a further subclass would not find
            // mValue there, and set would then do nothing.
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set(T value) {
        if (mValueFiled != null) {
            try {
                mValueFiled.set(CustomObservableField.this, value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
