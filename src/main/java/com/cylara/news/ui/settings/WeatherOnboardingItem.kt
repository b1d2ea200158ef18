/*
 * Holds the resource IDs for one onboarding page: image, title and description.
 */
package com.cylara.news.ui.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WeatherOnboardingItem(
    @DrawableRes val drawableId: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
)
