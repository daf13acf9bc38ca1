/*
 * Keeps a char for data binding, overriding set to put the value straight into the inherited
 * mValue via reflection and to notify every time, not only on a change.
 */
package com.kelin.mvvmlight.base;

import androidx.databinding.ObservableChar;

import java.lang.reflect.Field;

public class CustomObservableChar extends ObservableChar {
    private Field mValueFiled;

    public CustomObservableChar() {
        super();
        initValueFiled();
    }

    public CustomObservableChar(char init) {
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
    public void set(char value) {
        if (mValueFiled != null) {
            try {
                mValueFiled.set(CustomObservableChar.this, value);
                // Runs only after the write succeeds; an IllegalAccessException skips it and just
                // prints the trace.
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
