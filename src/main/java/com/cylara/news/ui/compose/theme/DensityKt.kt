/*
 * Adds a composable Density property to MaterialTheme that returns a new NBCUDensity on every
 * read.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

val MaterialTheme.Density: NBCUDensity
    @Composable
    get() = NBCUDensity()
