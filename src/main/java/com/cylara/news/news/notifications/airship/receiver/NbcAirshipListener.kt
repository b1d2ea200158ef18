package com.cylara.news.news.notifications.airship.receiver

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.cylara.news.receiver.PushNotifyReceiver
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushTokenListener

import timber.log.Timber

/**
 * Listener will receive callbacks for events like received push notifications, push token update callbacks and notification center callbacks.
 * @property context Context used to broadcast opened notifications
 */
@StabilityInferred(parameters = 0)
class NbcAirshipListener(val context: Context) : NotificationListener, PushListener, AirshipChannelListener,
    PushTokenListener {

  /**
   * Listen for push token update callbacks.
   */
  override fun onPushTokenUpdated(token: String?) {
    // The token may be null; it is only logged here and nothing else in this listener depends on
    // it.
    Timber.d("UA FCM Token (onPushTokenUpdated) - %s", token)
  }

  /**
   * Called when a push message is received.
   */
  override fun onPushReceived(pushMessage: PushMessage, notificationPosted: Boolean) {
    // Logged with the push flag so silent pushes, where notificationPosted is false, can be told
    // apart from posted ones.
    Timber.d("onPushReceived() - PushMessage = %s, notificationPosted = %s", pushMessage.pushBundle.toString(), notificationPosted)
    // Every received push triggers this MessageCenter call, even when notificationPosted is false.
    MessageCenter.shared().inbox.fetchMessages(null)
  }

  /**
   * Called when a notification is posted.
   */
  override fun onNotificationPosted(notificationInfo: NotificationInfo) {
    Timber.d("onNotificationPosted() - notificationInfo = %s", notificationInfo.toString())

  }

  /**
   * Called when a user opens a notification.
   */
  override fun onNotificationOpened(notificationInfo: NotificationInfo) {
    Timber.d("onNotificationOpened() - notificationInfo = %s", notificationInfo.toString())
    // The opened notification is handed to PushNotifyReceiver as an explicit broadcast with this
    // action and extra, so both strings must match what that receiver reads.
    val intent = Intent(context, PushNotifyReceiver::class.java)
    intent.action = "URBAN_NOTIFICATION_ACTION"
    intent.putExtra("push_notification_content", notificationInfo.message.c())
    // Sent through the listener's context, which is fixed at construction, so that context must
    // still be able to send broadcasts when a notification is opened.
    context.sendBroadcast(intent)
  }

  /**
   * Called when a user opens a notification action button.
   */
  override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
    Timber.d(
        "onNotificationForegroundAction() - notificationInfo = %s, actionButtonInfo = %s", notificationInfo.toString(), actionButtonInfo.toString()
    )
  }

  /**
   * Called when a user opens a background notification action button.
   */
  override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
    Timber.d(
        "onNotificationBackgroundAction() - notificationInfo = %s, actionButtonInfo = %s", notificationInfo.toString(), actionButtonInfo.toString()
    )

  }

  /**
   * Called when a push notification is dismissed.
   */
  override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
    Timber.d("onNotificationDismissed() - notificationInfo = %s", notificationInfo.toString())

  }

  /**
   * Channel creation callback
   */
  override fun onChannelCreated(channelId: String) {
    Timber.d("onChannelCreated() - Channel Id = %s", channelId)
  }
}
