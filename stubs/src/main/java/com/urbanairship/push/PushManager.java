// Stand-in for the Airship SDK (not served by any registry): PushManager with the listeners the app
// registers (NbcAutoPilot) and plain entry points a test or host calls to deliver a push and the
// user's responses to its notification.
package com.urbanairship.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.AirshipComponent;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.PrivacyManager;
import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationArguments;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager extends AirshipComponent {

    static final String NOTIFICATION_CHANNEL_ID = "com.urbanairship.default";
    private static final String NOTIFICATION_TAG = "com.urbanairship.push";

    private final Context context;
    private final AirshipConfigOptions options;
    private final PrivacyManager privacyManager;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<PushTokenListener> tokenListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);

    private volatile boolean userNotificationsEnabled;
    private volatile AirshipNotificationProvider notificationProvider;
    private volatile NotificationListener notificationListener;
    private volatile String pushToken;

    public PushManager(Context context, AirshipConfigOptions options, PrivacyManager privacyManager) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        this.privacyManager = privacyManager;
    }

    /** Enabled only while the privacy manager has the push feature enabled. */
    @Override
    public boolean c() {
        return privacyManager.isEnabled(PrivacyManager.FEATURE_PUSH);
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public AirshipNotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(AirshipNotificationProvider provider) {
        notificationProvider = provider;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public void addPushTokenListener(PushTokenListener listener) {
        tokenListeners.add(listener);
    }

    /**
     * Delivers a push as a real one arrives. A notification is posted when the push has an
     * "alert", user notifications are enabled and the push feature is enabled: the notification
     * provider (the default one when none is set) fills the builder and it is posted through
     * NotificationManagerCompat. Then every push listener gets onPushReceived(message, posted), and,
     * when posted, the notification listener gets onNotificationPosted(info).
     *
     * @return the posted notification's info, or null when none was posted.
     */
    public NotificationInfo deliverPush(PushMessage message) {
        NotificationInfo info = null;
        String alert = message.getAlert();
        if (alert != null && !alert.isEmpty() && userNotificationsEnabled && c()) {
            info = postNotification(message);
        }
        boolean posted = info != null;
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, posted);
        }
        NotificationListener listener = notificationListener;
        if (posted && listener != null) {
            listener.onNotificationPosted(info);
        }
        return info;
    }

    /** The user opened the notification: the notification listener gets onNotificationOpened(info). */
    public void notificationOpened(NotificationInfo info) {
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotificationOpened(info);
        }
        cancel(info);
    }

    /**
     * The user tapped an action button: the notification listener gets
     * onNotificationForegroundAction(info, button) for a foreground button,
     * onNotificationBackgroundAction(info, button) for a background one.
     */
    public void notificationActionButtonTapped(NotificationInfo info, NotificationActionButtonInfo button) {
        NotificationListener listener = notificationListener;
        if (listener != null) {
            if (button.foreground) {
                listener.onNotificationForegroundAction(info, button);
            } else {
                listener.onNotificationBackgroundAction(info, button);
            }
        }
        if (button.foreground) {
            cancel(info);
        }
    }

    /** The user dismissed the notification: the notification listener gets onNotificationDismissed(info). */
    public void notificationDismissed(NotificationInfo info) {
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotificationDismissed(info);
        }
    }

    /** The push token, or null before one was handed to the push manager. */
    public String getPushToken() {
        return pushToken;
    }

    void onPushTokenRefreshed(String token) {
        if (token != null) {
            pushToken = token;
        }
        String current = pushToken;
        for (PushTokenListener listener : tokenListeners) {
            listener.onPushTokenUpdated(current);
        }
    }

    private NotificationInfo postNotification(PushMessage message) {
        AirshipNotificationProvider provider = notificationProvider;
        if (provider == null) {
            provider = new AirshipNotificationProvider(context, options);
        }
        int notificationId = nextNotificationId.getAndIncrement();
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null && manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                    manager.createNotificationChannel(new NotificationChannel(
                            NOTIFICATION_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            NotificationArguments arguments = new NotificationArguments(message);
            builder = provider.onExtendBuilder(context, builder, arguments);
            NotificationManagerCompat.from(context).notify(NOTIFICATION_TAG, notificationId, builder.build());
        } catch (SecurityException | IllegalArgumentException e) {
            // Not postable here (no permission, no icon): the push still reaches the listeners, unposted.
            return null;
        }
        return new NotificationInfo(message, notificationId, NOTIFICATION_TAG);
    }

    private void cancel(NotificationInfo info) {
        if (info.notificationTag != null) {
            NotificationManagerCompat.from(context).cancel(info.notificationTag, info.notificationId);
        }
    }
}
