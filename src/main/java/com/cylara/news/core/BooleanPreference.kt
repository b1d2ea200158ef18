/*
 * Adapts one SharedPreferences boolean key to a Kotlin delegated property, using the constructor's
 * default whenever the key is absent.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import kotlin.Lazy
import kotlin.reflect.KProperty

class BooleanPreference(preferences: Lazy<SharedPreferences>, key: String?, defaultValue: Boolean) :
    PreferenceProperty<Boolean>(preferences, key, defaultValue) {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.getBoolean(key, defaultValue as Boolean)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after a write already sees the new value.
        preferences.edit().putBoolean(key, value).apply()
    }
}
