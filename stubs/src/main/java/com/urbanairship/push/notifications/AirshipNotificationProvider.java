// Stand-in for the Airship SDK (not served by any registry): AirshipNotificationProvider, the
// default notification builder that NbcAirshipNotificationProvider extends (icons and accent color
// as properties, onExtendBuilder() fills the builder).
package com.urbanairship.push.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;

public class AirshipNotificationProvider {

    private int smallIcon;
    private int largeIcon;
    private int defaultAccentColor;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions options) {
        if (options != null) {
            smallIcon = options.notificationIcon;
            largeIcon = options.notificationLargeIcon;
            defaultAccentColor = options.notificationAccentColor;
        }
        if (smallIcon == 0 && context != null) {
            smallIcon = context.getApplicationInfo().icon;
        }
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public int getDefaultAccentColor() {
        return defaultAccentColor;
    }

    public void setDefaultAccentColor(int defaultAccentColor) {
        this.defaultAccentColor = defaultAccentColor;
    }

    /**
     * Fills the builder from the push: icons, accent color, the "title" and "alert" texts, and
     * auto-cancel.
     */
    public NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder, NotificationArguments arguments) {
        if (smallIcon != 0) {
            builder.setSmallIcon(smallIcon);
        }
        if (largeIcon != 0) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), largeIcon);
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap);
                }
            } catch (RuntimeException ignored) {
                // an undecodable large icon is left out
            }
        }
        builder.setColor(defaultAccentColor);
        Bundle push = arguments.getMessage().getPushBundle();
        String title = push.getString("title");
        String alert = push.getString("alert");
        if (title != null) {
            builder.setContentTitle(title);
        }
        builder.setContentText(alert);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
        builder.setAutoCancel(true);
        return builder;
    }
}
