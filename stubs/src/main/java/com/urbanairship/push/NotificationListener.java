// Stand-in for the Airship SDK (not served by any registry): the notification listener and its
// notification-response callbacks, as NbcAirshipListener overrides them.
package com.urbanairship.push;

public interface NotificationListener {
    /** A notification was posted. */
    void f(NotificationInfo notificationInfo);

    /** The user opened a notification. */
    void g(NotificationInfo notificationInfo);

    /** The user tapped a foreground action button. */
    void d(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    /** The user tapped a background action button. */
    void b(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    /** A notification was dismissed. */
    void h(NotificationInfo notificationInfo);
}
