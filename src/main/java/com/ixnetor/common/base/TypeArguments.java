package com.ixnetor.common.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the model and presenter a page names in its type arguments, e.g.
 * {@code MyFragment extends YzBaseFragment<MyBinding, MyModel, MyPresenter>}, following type
 * variables through the generic classes between the page and the base.
 */
final class TypeArguments {
    private TypeArguments() {
    }

    /**
     * A new instance of the class bound to type parameter {@code index} of {@code base} for
     * {@code cls}, or null when that is no concrete class with a no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    static <X> X newInstance(Class<?> cls, Class<?> base, int index) {
        Class<?> type = resolve(cls, base, index);
        if (type == null || type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (X) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Class<?> resolve(Class<?> cls, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = cls;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] parameters = superClass.getTypeParameters();
                for (int i = 0; i < parameters.length && i < arguments.length; i++) {
                    Type argument = arguments[i];
                    if (argument instanceof TypeVariable && bound.containsKey(argument)) {
                        argument = bound.get(argument);
                    }
                    bound.put(parameters[i], argument);
                }
            }
            current = superClass;
        }
        if (current == null) {
            return null;
        }
        Type type = bound.get(base.getTypeParameters()[index]);
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : null;
    }
}
