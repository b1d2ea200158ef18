// Stand-in for the Airship SDK (not served by any registry): the push-received listener
// (NbcAirshipListener overrides onPushReceived).
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
