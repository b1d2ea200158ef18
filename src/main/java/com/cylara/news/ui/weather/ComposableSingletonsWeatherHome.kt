/*
 * Two composable values that draw nothing, whatever list they receive.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable

val homeLambda1: @Composable (List<HomeWeatherAndOverrideSummary?>) -> Unit = {}

val homeLambda2: @Composable () -> Unit = {}
