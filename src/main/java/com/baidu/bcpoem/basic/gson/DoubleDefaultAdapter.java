/*
 * Reads doubles leniently: "" and the text "null" give 0, anything else goes through Gson's
 * getAsDouble. When writing, a whole number is emitted as a long, so 3.0 is written as 3.
 */
package com.baidu.bcpoem.basic.gson;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * double类型的解析
 */
public class DoubleDefaultAdapter implements JsonDeserializer<Double>, JsonSerializer<Double> {

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        // The test compares the value with its truncated long. For 3.0 both sides equal 3, so it
        // is written as 3; 2.5 differs from 2 and is written as 2.5.
        if (src == src.longValue())
            return new JsonPrimitive(src.longValue());
        return new JsonPrimitive(src);
    }

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // getAsString can throw for arrays or objects; that is ignored here, and such input
            // fails again at getAsDouble below.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0d;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
