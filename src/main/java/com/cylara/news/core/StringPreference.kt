/*
 * Reads and writes one nullable string under a fixed key in the shared lazy preferences, and
 * ignores the KProperty argument. A null write removes the key, so reads return the default, for
 * example "Light" for MAP_TYPE.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.reflect.KProperty

class StringPreference(prefs: Lazy<SharedPreferences>, key: String, defaultValue: String?) : PreferenceProperty<String?>(prefs, key, defaultValue) {


    override operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(key, defaultValue as String?)?: defaultValue as String?
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
        storeValue(thisRef, property, value)

    fun storeValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences.edit { putString(key, value) }
    }
}
