/*
 * Builds a reflective generic type with fastjson's ParameterizedTypeImpl, and uses that type with
 * Gson to turn a JSON string into a response wrapped in a fresh HttpResult.
 */
package com.baidu.bcpoem.base.network;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.baidu.bcpoem.libnetwork.response.HttpResult;

import java.lang.reflect.Type;

import com.google.gson.Gson;

/**
 * {@link Type} 工具类
 */
public class TypeUtil {

    /**
     * 获取以[clazz]为原始类型、{@link BaseResponse}为泛型参数、{@link HttpResult}为外部类型的{@link Type}
     */
    public static Type getBaseRespType(Class<?> clazz) {
        return new ParameterizedTypeImpl(new Class[]{BaseResponse.class}, HttpResult.class, clazz);
    }

    public static <T> HttpResult<BaseResponse<T>> parseResult(String content, Class<T> clazz) {
        HttpResult<BaseResponse<T>> result = new HttpResult<>();
        // Same type that getBaseRespType builds; Gson deserializes content against it, and a new
        // Gson instance is created on every call.
        Type type = new ParameterizedTypeImpl(new Class[]{BaseResponse.class}, HttpResult.class, clazz);
        BaseResponse<T> response = new Gson().fromJson(content, type);
        result.setResponse(response);
        return result;
    }
}
