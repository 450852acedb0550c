/*
 * Lazily builds one shared Gson that all callers of getGson get. It registers the lenient String,
 * Integer, Double, Long and Boolean adapters for both the boxed and the primitive form of each
 * type.
 */
package com.baidu.bcpoem.basic.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 处理Json各种类型的适配器工厂类
 */
public final class GsonFactory {

    /**
     * volatile so the double-checked locking in getGson never hands another thread a reference to
     * a half-built instance.
     */
    private static volatile Gson mGson;

    /**
     * @description 构造JsonEngine实例
     * @return  JsonEngine实例
     **/
    private static Gson buildGson() {
        // Gson matches adapters by exact type, so int.class and Integer.class each need their own
        // registration for primitive and boxed fields to parse the same way.
        return new GsonBuilder()
              .registerTypeAdapter(String.class, new StringDefaultAdapter())
              .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
              .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
              .registerTypeAdapter(Double.class, new DoubleDefaultAdapter())
              .registerTypeAdapter(double.class, new DoubleDefaultAdapter())
              .registerTypeAdapter(Long.class, new LongDefaultAdapter())
              .registerTypeAdapter(long.class, new LongDefaultAdapter())
              .registerTypeAdapter(Boolean.class, new BooleanDefaultAdapter())
              .registerTypeAdapter(boolean.class, new BooleanDefaultAdapter())
              .create();
    }

    public static Gson getGson() {
        // The outer check skips the lock once the instance exists. The inner check stops a second
        // thread that waited on the lock from building another instance.
        if (mGson == null) {
            synchronized (GsonFactory.class) {
                if (mGson == null) {
                    mGson = buildGson();
                }
            }
        }
        return mGson;
    }

}
