package com.cylara.news.news.alertinbox

import com.cylara.news.PreferenceStorage
import com.urbanairship.messagecenter.MessageCenter

object AlertsInboxUtils {
    // True when any message sent after the last check still counts as new
    fun hasNewAlerts(storage: PreferenceStorage): Boolean {
        // Messages at or before the stored time are treated as already seen.
        val lastCheck = storage.lastAlertCheckTime()
        val messages = MessageCenter.shared().inbox.getMessages(null)
        return messages
            .count { it.w.not() && it.c > lastCheck && it.x == true } > 0
    }
}
