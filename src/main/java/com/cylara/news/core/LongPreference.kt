/*
 * Binds one SharedPreferences long key to a delegated property, writing with apply().
 */
package com.cylara.news.core

import android.content.SharedPreferences
import kotlin.Lazy
import kotlin.reflect.KProperty

class LongPreference(
    preferences: Lazy<SharedPreferences>,
    key: String?,
    default: Any?
) : PreferenceProperty<Long>(preferences, key, default) {

    /**
     * Going through Number lets callers pass an Int default: 30 is widened to 30L, whereas a
     * non-numeric default throws ClassCastException on each read.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong(key, (defaultValue as Number).toLong())

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
