/*
 * Turns loosely typed JSON into a Boolean: an empty string and 0 become false, and 1 becomes true.
 * Other values fall back to Gson's own boolean parsing, and a failure there is rethrown as
 * JsonSyntaxException. Serialization writes the value as a plain JSON boolean.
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

public class BooleanDefaultAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Each check here may throw, for example getAsInt on "true". The exception is swallowed,
        // so control falls through to getAsBoolean.
        try {
            if (json.getAsString().equals("")) {
                return false;
            }
            // A JSON 1 or "1" passes the empty check and gives getAsInt 1, so it becomes true. "2"
            // matches neither branch and reaches getAsBoolean.
            if (json.getAsInt()==0){
                return false;
            }
            if (json.getAsInt()==1){
                return true;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.getAsBoolean();
        } catch (Exception e) {
            throw new JsonSyntaxException(e);
        }
    }
}
