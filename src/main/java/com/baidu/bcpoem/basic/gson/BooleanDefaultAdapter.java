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

public class BooleanDefaultAdapter implements Deserializer<Boolean>, Serializer<Boolean> {
    @Override
    public JsonValue serialize(Boolean src, Type typeOfSrc, SerializeContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Boolean deserialize(JsonValue json, Type typeOfT, DeserializeContext context) throws JsonParseFailure {
        try {
            if (json.asString().equals("")) {
                return false;
            }
            if (json.asInt()==0){
                return false;
            }
            if (json.asInt()==1){
                return true;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.asBoolean();
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }
}
