/*
 * Shows ButtonSurfacePreview inside the app theme, forced into dark mode.
 */
package com.cylara.news.ui.compose

import androidx.compose.runtime.Composable
import com.cylara.news.ui.compose.theme.NBCULTheme

@Composable
internal fun WeatherButtonDark() {
    NBCULTheme(darkTheme = true) {
        ButtonSurfacePreview()
    }
}
