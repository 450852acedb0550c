/*
 * Reads longs leniently: "" and the text "null" become 0L, and other values go through Gson's
 * getAsLong. A malformed number is rethrown as JsonSyntaxException, and serialization writes the
 * value unchanged.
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

public class LongDefaultAdapter implements JsonDeserializer<Long>, JsonSerializer<Long> {

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Examples: "" gives 0 and "123" gives 123, but the string "1.5" fails Long parsing
            // and raises JsonSyntaxException. Exceptions from getAsString, such as those for
            // objects, are ignored here.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0L;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
