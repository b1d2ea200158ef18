// Stand-in for the Airship SDK (not served by any registry): NotificationInfo, a posted push
// notification (NbcAirshipListener reads its message).
package com.urbanairship.push;

/**
 * Lacks Airship's public getNotificationId() and getNotificationTag(); only getMessage() is public
 * here.
 */
public class NotificationInfo {

    private final PushMessage message;

    final int notificationId;
    final String notificationTag;

    public NotificationInfo(PushMessage message, int notificationId, String notificationTag) {
        this.message = message;
        this.notificationId = notificationId;
        this.notificationTag = notificationTag;
    }

    /** The push that made the notification. */
    public PushMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NotificationInfo{message=" + message + ", notificationId=" + notificationId
                + ", notificationTag='" + notificationTag + "'}";
    }
}
