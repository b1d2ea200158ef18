// Stand-in for the Airship SDK (not served by any registry): PushProviderBridge, how
// BaseFirebaseMessagingService hands FCM pushes and token refreshes to Airship. Work handed over
// before take-off runs once Airship is flying.
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.UAirship;

public class PushProviderBridge {

    private PushProviderBridge() {
    }

    /** A token refresh; the token may be null (then the last known token is kept). */
    public static void a(Context context, String token) {
        UAirship.shared(airship -> airship.getPushManager().onPushTokenRefreshed(token));
    }

    public static class ProcessPushRequest {
        private final PushMessage message;

        public ProcessPushRequest(PushMessage message) {
            this.message = message;
        }

        /** Delivers the push through the push manager. */
        public void a(Context context) {
            UAirship.shared(airship -> airship.getPushManager().deliverPush(message));
        }
    }
}
