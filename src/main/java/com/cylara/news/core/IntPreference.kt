/*
 * Binds one SharedPreferences int key to a delegated property, writing with apply().
 */
package com.cylara.news.core

import android.content.SharedPreferences
import kotlin.Lazy
import kotlin.reflect.KProperty

class IntPreference(preferences: Lazy<SharedPreferences>, key: String?, default: Any?) :
    PreferenceProperty<Int>(preferences, key, default) {

    /**
     * The untyped default is cast to Number and narrowed, so a Long 5L becomes 5, while a
     * non-numeric default throws ClassCastException on each read.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Int = preferences.getInt(key, (defaultValue as Number).toInt())

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
