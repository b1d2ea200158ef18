// Stand-in for the Airship SDK (not served by any registry): the notification listener and its
// notification-response callbacks, as NbcAirshipListener overrides them.
package com.urbanairship.push;

/**
 * Opened and foreground-action callbacks return void here, unlike Airship's, which return boolean.
 */
public interface NotificationListener {
    /** A notification was posted. */
    void onNotificationPosted(NotificationInfo notificationInfo);

    /** The user opened a notification. */
    void onNotificationOpened(NotificationInfo notificationInfo);

    /** The user tapped a foreground action button. */
    void onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    /** The user tapped a background action button. */
    void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    /** A notification was dismissed. */
    void onNotificationDismissed(NotificationInfo notificationInfo);
}
