// Stand-in for the Airship SDK (not served by any registry): NotificationArguments, what a
// notification provider is given (NbcAirshipNotificationProvider reads the push d).
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public class NotificationArguments {

    /** The push the notification is built for. */
    public final PushMessage d;

    public NotificationArguments(PushMessage message) {
        this.d = message;
    }
}
