// Stand-in for the Airship SDK (not served by any registry): NotificationActionButtonInfo, the
// button a notification response came from.
package com.urbanairship.push;

/**
 * Lacks Airship's public getButtonId() and isForeground() getters.
 */
public class NotificationActionButtonInfo {

    final String buttonId;
    final boolean foreground;

    public NotificationActionButtonInfo(String buttonId, boolean foreground) {
        this.buttonId = buttonId;
        this.foreground = foreground;
    }

    @Override
    public String toString() {
        return "NotificationActionButtonInfo{buttonId='" + buttonId + "', foreground=" + foreground + "}";
    }
}
