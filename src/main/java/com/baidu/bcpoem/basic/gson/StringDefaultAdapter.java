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

public class StringDefaultAdapter implements Deserializer<String>, Serializer<String> {
    @Override
    public JsonValue serialize(String src, Type typeOfSrc, SerializeContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public String deserialize(JsonValue json, Type typeOfT, DeserializeContext context) throws JsonParseFailure {
        try {
            if (json.asString() == null) {
                return "";
            }
        } catch (Exception ignored) {
        }
        try {
            return json.asString();
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }
}
