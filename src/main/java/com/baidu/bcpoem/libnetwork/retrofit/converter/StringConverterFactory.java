/*
 * Lets Retrofit read a body as one String when the declared type is String, closing the body
 * afterwards.
 */
package com.baidu.bcpoem.libnetwork.retrofit.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Response bodies come back as plain text; ResponseUtil parses them.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            // null tells Retrofit this factory does not handle the type, so it tries the next
            // converter factory.
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                try {
                    return value.string();
                } finally {
                    // In finally, so the body is closed even when string() throws.
                    value.close();
                }
            }
        };
    }
}
