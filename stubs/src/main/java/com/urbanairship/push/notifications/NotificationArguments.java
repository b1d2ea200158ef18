// Stand-in for the Airship SDK (not served by any registry): NotificationArguments, what a
// notification provider is given (NbcAirshipNotificationProvider reads its message).
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public class NotificationArguments {

    private final PushMessage message;

    public NotificationArguments(PushMessage message) {
        this.message = message;
    }

    /** The push the notification is built for. */
    public PushMessage getMessage() {
        return message;
    }
}
