// Stand-in for the Airship SDK (not served by any registry): PushMessage, a push payload built from
// a Bundle or from FCM's data Map (keys "alert" and "title" give the notification text; any other
// key, such as "sound", travels with it).
package com.urbanairship.push;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.Map;

public class PushMessage {

    /** The push payload. */
    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle == null ? new Bundle() : new Bundle(pushBundle);
    }

    public PushMessage(Map<String, String> data) {
        pushBundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                pushBundle.putString(entry.getKey(), entry.getValue());
            }
        }
    }

    /** A copy of the payload. */
    public Bundle getPushBundle() {
        return new Bundle(pushBundle);
    }

    /** The payload as a JSON object string (every key with its value's string form). */
    public String c() {
        JSONObject json = new JSONObject();
        for (String key : pushBundle.keySet()) {
            Object value = pushBundle.get(key);
            try {
                json.put(key, value == null ? JSONObject.NULL : String.valueOf(value));
            } catch (org.json.JSONException ignored) {
                // keys are never null here
            }
        }
        return json.toString();
    }

    String getAlert() {
        return pushBundle.getString("alert");
    }

    String getTitle() {
        return pushBundle.getString("title");
    }

    @Override
    public String toString() {
        return "PushMessage{" + c() + "}";
    }
}
