package com.baidu.bcpoem.basic.gson;

import java.lang.reflect.Type;

import json.DeserializeContext;
import json.Deserializer;
import json.JsonParseFailure;
import json.JsonPrimitive;
import json.JsonValue;
import json.ConversionException;
import json.SerializeContext;
import json.Serializer;

/**
 * double类型的解析
 */
public class DoubleDefaultAdapter implements Deserializer<Double>, Serializer<Double> {

    @Override
    public JsonValue serialize(Double src, Type typeOfSrc, SerializeContext context) {
        // Whole values are written as longs, so 3.0 goes out as 3, while 3.5 stays 3.5.
        if (src == src.longValue())
            return new JsonPrimitive(src.longValue());
        return new JsonPrimitive(src);
    }

    @Override
    public Double deserialize(JsonValue json, Type typeOfT, DeserializeContext context) throws JsonParseFailure {
        try {
            if (json.asString().equals("") || json.asString().equals("null")) {
                return 0d;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.asDouble();
        } catch (NumberFormatException e) {
            throw new ConversionException(e);
        }
    }
}
