// Stand-in for the Airship SDK (not served by any registry): NotificationInfo, a posted push
// notification (NbcAirshipListener reads its message a).
package com.urbanairship.push;

public class NotificationInfo {

    /** The push that made the notification. */
    public final PushMessage a;

    final int notificationId;
    final String notificationTag;

    public NotificationInfo(PushMessage message, int notificationId, String notificationTag) {
        this.a = message;
        this.notificationId = notificationId;
        this.notificationTag = notificationTag;
    }

    @Override
    public String toString() {
        return "NotificationInfo{message=" + a + ", notificationId=" + notificationId
                + ", notificationTag='" + notificationTag + "'}";
    }
}
