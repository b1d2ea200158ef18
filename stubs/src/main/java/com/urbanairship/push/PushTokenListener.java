// Stand-in for the Airship SDK (not served by any registry): the push-token listener
// (NbcAirshipListener overrides onPushTokenUpdated; the token may be null).
package com.urbanairship.push;

public interface PushTokenListener {
    void onPushTokenUpdated(String token);
}
