// Stand-in for the Airship SDK (not served by any registry): JsonValue, as the first commit's a_2.kt
// uses it: o(text) parses, q() gives the object as a JsonMap, r() the string, g(default) the long.
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonValue {

    static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    JsonValue(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** Parses JSON text; null or empty text gives the JSON null value. */
    public static JsonValue o(String text) throws JsonException {
        if (text == null || text.trim().isEmpty()) {
            return NULL;
        }
        try {
            return new JsonValue(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    /** The value as a map, or an empty map when it is not a JSON object. */
    public JsonMap q() {
        return new JsonMap(value instanceof JSONObject ? (JSONObject) value : new JSONObject());
    }

    /** The value as a string; throws when it is not a string. */
    public String r() throws JsonException {
        if (value instanceof String) {
            return (String) value;
        }
        throw new JsonException("Expected string: " + this);
    }

    /** The value as a long, or defaultValue when it is not a number. */
    public long g(long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return String.valueOf(value);
    }
}
