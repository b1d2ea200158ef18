/*
 * Stores a string set under one key and ignores the property argument. A missing key reads back as
 * the constructor default, and so does a null write, which removes the key.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.reflect.KProperty

class StringSetPreference(prefs: Lazy<SharedPreferences>, key: String, defaultValue: Set<String>) : PreferenceProperty<Set<String>?>(prefs, key, defaultValue) {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Set<String> {
        return preferences.getStringSet(key, defaultValue as Set<String>) ?: defaultValue as Set<String>
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>?) {
        preferences.edit { putStringSet(key, value) }
    }
}
