package com.smart.oem.client.net;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** The answer to one ApiService call; T is the type of the answer's data. */
public abstract class ApiCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(String failMsg, int failCode);

    public void onError(Throwable throwable) {
        Log.e("ApiCallback", "request failed", throwable);
    }

    public Type dataType() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
