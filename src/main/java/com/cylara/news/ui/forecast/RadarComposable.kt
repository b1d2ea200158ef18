/*
 * Stores a modifier and the location and map view models so the radar can later be drawn by a
 * parameterless composable call that passes all three to Radar.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel

internal class RadarComposable(
    private val modifier: Modifier,
    private val locationViewModel: LocationViewModel,
    private val mapViewModel : MapViewModel,
) {
    @Composable
    operator fun invoke() {
        Radar(modifier, locationViewModel, mapViewModel)
    }
}
