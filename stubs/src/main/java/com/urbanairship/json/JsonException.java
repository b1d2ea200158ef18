// Stand-in for the Airship SDK (not served by any registry): JsonException, thrown by JsonValue.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
