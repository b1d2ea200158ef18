// Stand-in for the Airship SDK (not served by any registry): the push-received listener
// (NbcAirshipListener overrides c).
package com.urbanairship.push;

public interface PushListener {
    void c(PushMessage message, boolean notificationPosted);
}
