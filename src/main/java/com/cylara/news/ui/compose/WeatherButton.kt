/*
 * Shows ButtonSurface inside the app theme, forced into light mode.
 */
package com.cylara.news.ui.compose

import androidx.compose.runtime.Composable
import com.cylara.news.ui.compose.theme.NBCULTheme

@Composable
internal fun WeatherButton() {
    NBCULTheme(darkTheme = false) {
        ButtonSurface()
    }
}
