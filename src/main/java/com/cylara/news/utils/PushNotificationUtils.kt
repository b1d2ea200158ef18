package com.cylara.news.utils

import android.content.Intent

/**
 * True while the intent still carries the "push_notification_content" extra (the push payload
 * that PushNotifyReceiver puts on the home intent), i.e. the screen was opened from a push
 * notification. Screens remove the extra once they have seen it.
 */
fun Intent.hasPushNotificationContent(): Boolean = !getStringExtra("push_notification_content").isNullOrEmpty()
