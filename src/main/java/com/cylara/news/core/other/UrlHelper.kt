/*
 * Builds connection values from string resources, each computed on first access and then kept; a
 * stored host prefix, when present, replaces every "www" in the base address.
 */
package com.cylara.news.core.other

import android.content.Context
import com.cylara.news.PreferenceStorage
import com.nbcuni.telemundostation.tlmd48.R

class UrlHelper(private val context: Context, private val preferenceStorage: PreferenceStorage) {
    val baseUrl by lazy {
        val defaultString = context.getString(R.string.base_url)
        preferenceStorage.hostPrefix()?.let {
            defaultString.replace("www", it)
        } ?: defaultString
    }
    val domain by lazy { context.getString(R.string.base_url).replace("https://www.", "") }
    val username by lazy { context.getString(R.string.username) }
    val password by lazy {
        preferenceStorage.hostPrefix()
        context.getString(R.string.prod)
    }
}
