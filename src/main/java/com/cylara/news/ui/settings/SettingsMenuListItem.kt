package com.cylara.news.ui.settings

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import kotlinx.parcelize.Parcelize

/**
 * Data-class equality includes selected, so the same row with a different selected flag no longer
 * matches indexOf lookups. Parcelable lets whole lists live in SavedStateHandle.
 */
@Parcelize
data class SettingsMenuListItem(
    /**
     * Show title of the item
     * */
    @StringRes val title: Int,

    /**
     * Drawable resource id for menu item icons
     * */
    @DrawableRes val drawableId: Int,

    /**
     * Settings detail screen this item opens
     * */
    val detail: WeatherSettingsDetail,

    /**
     * Adobe Analytics tracking name
     * */
    val trackingName: WeatherActionName,

    /**
     * Whether this item is the currently selected setting
     * */
    val selected: Boolean = false
): Parcelable
