/*
 * Base for the typed preference delegates, holding the key, the untyped default that each subclass
 * casts, and the SharedPreferences instance they read and write.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty

abstract class PreferenceProperty<T>(
    preferences: Lazy<SharedPreferences>,
    val key: String?,
    val defaultValue: Any?
) : ReadWriteProperty<Any, T> {

    // Resolved eagerly when the property is constructed
    val preferences: SharedPreferences = preferences.value
}
