package com.cylara.news.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavController

/**
 * Throws on read unless an ancestor provides a NavController, so missing setup fails fast.
 */
val LocalNavController = compositionLocalOf<NavController> { error("No NavController found!") }
