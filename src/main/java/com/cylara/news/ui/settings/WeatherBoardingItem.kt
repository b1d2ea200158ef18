/*
 * Declares the fixed onboarding content as a top-level list of WeatherOnboardingItem values, each
 * tying one drawable to a title and a description string resource.
 */
package com.cylara.news.ui.settings

import com.nbcuni.telemundostation.tlmd48.R

/**
 * Five entries in declaration order; the radar entry takes its title from R.string.layer_radar,
 * unlike the others' onboarding title strings.
 */
val onboardingItems = listOf(
    WeatherOnboardingItem(
        drawableId = R.drawable.ic_weather_onboarding,
        title = R.string.weather_onboarding_title,
        description = R.string.weather_onboarding_description
    ),
    WeatherOnboardingItem(
        drawableId = R.drawable.ic_reorder_onboarding,
        title = R.string.reorder_onboarding_title,
        description = R.string.reorder_onboarding_description
    ),
    WeatherOnboardingItem(
        drawableId = R.drawable.ic_onboarding_location,
        title = R.string.location_onboarding_title,
        description = R.string.location_onboarding_description
    ),
    WeatherOnboardingItem(
        drawableId = R.drawable.ic_alerts_onboarding,
        title = R.string.alerts_onboarding_title,
        description = R.string.alerts_onboarding_description
    ),
    WeatherOnboardingItem(
        drawableId = R.drawable.ic_radar_onboarding,
        title = R.string.layer_radar,
        description = R.string.radar_onboarding_description
    )
)
