// Stand-in for the Airship SDK (not served by any registry): the push-token listener
// (NbcAirshipListener overrides e; the token may be null).
package com.urbanairship.push;

public interface PushTokenListener {
    void e(String token);
}
