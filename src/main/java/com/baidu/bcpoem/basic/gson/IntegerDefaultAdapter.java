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

public class IntegerDefaultAdapter implements Deserializer<Integer>, Serializer<Integer> {
    @Override
    public JsonValue serialize(Integer src, Type typeOfSrc, SerializeContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Integer deserialize(JsonValue json, Type typeOfT, DeserializeContext context) throws JsonParseFailure {
        try {
            if (json.asString().equals("") || json.asString().equals("null")) {
                return 0;
            }
        }catch (Exception ignored){

        }
        try {
            return json.asInt();
        } catch (NumberFormatException e) {
            throw new ConversionException(e);
        }
    }
}
