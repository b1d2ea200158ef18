/*
 * Returns a Context set to Spanish or English for the United States.
 */
package com.cylara.news.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {

    fun localizeContext(context: Context, isSpanish: Boolean): Context {
        val languageString = if (isSpanish) "es" else "en"
        val locale = Locale(languageString, "US")
        // This changes the default Locale for the whole process, not just the returned Context.
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
