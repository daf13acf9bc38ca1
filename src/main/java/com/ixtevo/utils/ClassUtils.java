package com.ixtevo.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {

    /**
     * The class given as type argument number index (from 0) to the nearest generic superclass of
     * the object's class, e.g. Bar for a subclass of Foo&lt;A, Bar&gt; and index 1.
     */
    public static Class<?> getClass(Object object, int index) {
        for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[index];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }
}
