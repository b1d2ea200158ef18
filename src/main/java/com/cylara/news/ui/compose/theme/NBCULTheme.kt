/*
 * Builds a Material 3 color scheme from the station's color resources and provides it to the
 * content, together with the typography. The light or dark choice is made on each composition from
 * darkTheme and isTablet. The same flag goes into NBCUColors, so the extra station colors follow
 * the chosen scheme. Content reads the Material values through MaterialTheme and the extra ones
 * through LocalNBCUColors.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The station colors of the current theme. There is no default: reading it outside NBCULTheme
 * throws.
 */
val LocalNBCUColors = staticCompositionLocalOf<NBCUColors> {
    error("No NBCUColors provided; wrap the content in NBCULTheme")
}

/**
 * Material theme with the station typography and colors, and LocalNBCUColors for the station
 * greys.
 *
 * A tablet market always gets the dark look, whatever darkTheme says, as the tablet screens pick
 * their "dark" assets. isTablet defaults to the market's own tablet flag, so leaving both market
 * and isTablet out needs MarketUtils.setSource to have run.
 */
@Composable
fun NBCULTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    market: MarketUtils = MarketUtils.getMarket(),
    isTablet: Boolean = market.isTablet(),
    content: @Composable () -> Unit
) {
    // Example: darkTheme false with isTablet true gives isLight false, so the dark scheme is used.
    val isLight = !darkTheme && !isTablet
    // Read once and used twice: as primary in the light scheme and as onPrimary in the dark one.
    val labelColor = colorResource(R.color.labelColorPrimary)
    val colorScheme = if (isLight) {
        lightColorScheme(
            primary = labelColor,
            onPrimary = Color.White,
            secondary = colorResource(R.color.labelColorSecondary),
            background = Color.White,
            surface = Color.White,
        )
    } else {
        darkColorScheme(
            primary = Color.White,
            onPrimary = labelColor,
            secondary = colorResource(R.color.grey2),
            background = colorResource(R.color.grey8),
            surface = colorResource(R.color.grey8),
        )
    }
    MaterialTheme(colorScheme = colorScheme, typography = typography) {
        CompositionLocalProvider(
            LocalNBCUColors provides NBCUColors(colorScheme, isLight),
            content = content
        )
    }
}
