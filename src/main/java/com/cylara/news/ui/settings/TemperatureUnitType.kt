/*
 * Lists the temperature unit choices, each tied to a display string resource.
 */
package com.cylara.news.ui.settings

import androidx.annotation.StringRes
import com.nbcuni.telemundostation.tlmd48.R

enum class TemperatureUnitType(@StringRes val resId: Int) {
    FAHRENHEIT(R.string.fahrenheit),
    CELSIUS(R.string.celsius)
}
