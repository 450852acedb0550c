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

public class LongDefaultAdapter implements Deserializer<Long>, Serializer<Long> {

    @Override
    public JsonValue serialize(Long src, Type typeOfSrc, SerializeContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Long deserialize(JsonValue json, Type typeOfT, DeserializeContext context) throws JsonParseFailure {
        try {
            if (json.asString().equals("") || json.asString().equals("null")) {
                return 0L;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.asLong();
        } catch (NumberFormatException e) {
            throw new ConversionException(e);
        }
    }
}
