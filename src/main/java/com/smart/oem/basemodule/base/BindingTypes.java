package com.smart.oem.basemodule.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reads the binding and view model classes from a screen's type arguments. */
final class BindingTypes {
    private BindingTypes() {
    }

    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> screen, int index) {
        Class<?> c = screen;
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[index];
        return (Class<T>) type;
    }

    /** Calls the binding class's static bind(View), as a generated binding has. */
    @SuppressWarnings("unchecked")
    static <T> T bind(Class<?> screen, int index, View root) {
        try {
            return (T) typeArgument(screen, index).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
