/*
 * Re-localizes the given context whenever the system reports a locale change, choosing Spanish
 * from the market setting.
 */
package com.cylara.news.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.MarketUtils

class NbcLocaleChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action does nothing.
        if (intent?.action.equals(Intent.ACTION_LOCALE_CHANGED, ignoreCase = true)) {
            LocaleManager.localizeContext(context, isSpanish = MarketUtils.isSpanish())
        }
    }
}
