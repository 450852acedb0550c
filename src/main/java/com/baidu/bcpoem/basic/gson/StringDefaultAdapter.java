/*
 * Reads any JSON primitive as its text, so the number 5 becomes "5" and true becomes "true". An
 * element with no string form, such as an object, makes getAsString fail, and that failure is
 * rethrown as JsonSyntaxException.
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

public class StringDefaultAdapter implements JsonDeserializer<String>, JsonSerializer<String> {
    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Only a null from getAsString maps to "". If getAsString throws, the second call
            // below repeats it and wraps the failure.
            if (json.getAsString() == null) {
                return "";
            }
        } catch (Exception ignored) {
        }
        try {
            return json.getAsString();
        } catch (Exception e) {
            throw new JsonSyntaxException(e);
        }
    }
}
