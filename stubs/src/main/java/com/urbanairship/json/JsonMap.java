// Stand-in for the Airship SDK (not served by any registry): JsonMap, a JSON object; g(key) gives a
// member (the JSON null value when missing).
package com.urbanairship.json;

import org.json.JSONObject;

public class JsonMap {

    private final JSONObject object;

    JsonMap(JSONObject object) {
        this.object = object;
    }

    public JsonValue g(String key) {
        Object member = object.opt(key);
        return member == null ? JsonValue.NULL : new JsonValue(member);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
