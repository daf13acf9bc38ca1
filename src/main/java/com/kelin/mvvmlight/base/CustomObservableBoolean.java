/*
 * Holds a boolean for data binding whose set writes the inherited private mValue by reflection and
 * then always calls notifyChange, so bound listeners run even when the new value equals the old
 * one.
 */
package com.kelin.mvvmlight.base;

import androidx.databinding.ObservableBoolean;

import java.lang.reflect.Field;

public class CustomObservableBoolean extends ObservableBoolean {
    private Field mValueFiled;
    public CustomObservableBoolean(){
        super();
        initValueFiled();
    }
    public CustomObservableBoolean(boolean init){
        super(init);
        initValueFiled();
    }

    private void initValueFiled(){
        try{
            mValueFiled = getClass().getSuperclass().getDeclaredField("mValue");
            mValueFiled.setAccessible(true);
        }catch (NoSuchFieldException e){
            e.printStackTrace();
        }
    }

    @Override
    public void set(boolean value) {
        // A failed lookup leaves the field null, and set then neither stores nor notifies.
        if(mValueFiled != null){
            try {
                mValueFiled.set(CustomObservableBoolean.this, value);
                notifyChange();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
