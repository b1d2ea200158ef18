/*
 * Describes each forecast-screen module by its stored name, label, preview image and analytics
 * action, and turns a stored list of names back into modules. SettingsDetail passes the stored
 * default layout through fromModuleNames to build the list shown for reordering.
 */
package com.cylara.news.ui.forecast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylara.news.analytics.adobe.WeatherActionName
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The modules of the forecast screen. moduleName is the name the config's default layout and the
 * stored order use; current conditions stay on top and are not reordered.
 */
enum class WeatherModule(
    val moduleName: String,
    @StringRes val displayName: Int,
    @DrawableRes val layoutImage: Int,
    val trackingName: WeatherActionName,
    val isReorderable: Boolean = true,
) {
    /**
     * The only entry with isReorderable false and with the EMPTY tracking action.
     */
    CURRENT_CONDITIONS("current-conditions", R.string.conditions, R.drawable.module_layout_current_conditions, WeatherActionName.EMPTY, false),
    HOURLY_FORECAST("hourly", R.string.hourly, R.drawable.module_layout_hourly, WeatherActionName.HOURLY),
    VIDEO_FORECAST("video", R.string.module_video, R.drawable.module_layout_video, WeatherActionName.VIDEO),
    INTERACTIVE_RADAR("radar", R.string.live_radar, R.drawable.module_layout_radar, WeatherActionName.RADAR),
    TEN_DAY_FORECAST("ten-day", R.string.ten_day_forecast, R.drawable.module_layout_ten_day, WeatherActionName.TEN_DAY),
    GALLERY("gallery", R.string.module_gallery, R.drawable.module_layout_gallery, WeatherActionName.MAPS),
    MEET_THE_TEAM("meet-the-team", R.string.module_meet_the_team, R.drawable.module_layout_meet_the_team, WeatherActionName.MEET_THE_TEAM);

    /**
     * Example: names ["radar", "bogus", "hourly"] yield INTERACTIVE_RADAR then HOURLY_FORECAST,
     * and modules missing from the list are left out. An empty list yields no modules rather than
     * the default order, and a repeated name yields its module twice.
     */
    companion object {
        /**
         * Modules in the order of the given names; unknown names are skipped. Without a stored
         * layout every module comes in declaration order.
         */
        fun fromModuleNames(names: List<String>?): List<WeatherModule> =
            names?.mapNotNull { name -> entries.firstOrNull { it.moduleName == name } } ?: entries.toList()
    }
}
