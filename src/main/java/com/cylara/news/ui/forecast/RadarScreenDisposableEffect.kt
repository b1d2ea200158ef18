/*
 * When the effect starts, registers both the screen's map delegate and the view model's delegate
 * with the shared delegate manager, and removes them again on dispose. Disposal also empties the
 * geo callout container and resets the expanded state to null, its unset value.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.cylara.news.viewmodel.MapViewModel
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.WSIMapDelegate

class RadarScreenDisposableEffect(
    private val mapViewModel: MapViewModel,
    private val delegate: WSIMapDelegate,
    private val activity: Activity?,
    private val expandedState: MutableState<Boolean?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        // The contains checks keep a delegate from being added twice if the effect runs again.
        val delegatesList = mapViewModel.wsiMapDelegateManager.delegates
        if (!delegatesList.contains(delegate)) {
            delegatesList.add(delegate)
        }
        val wsiDelegate = mapViewModel.delegate
        if (!delegatesList.contains(wsiDelegate)) {
            delegatesList.add(wsiDelegate)
        }
        return scope.onDispose {
            activity?.findViewById<FrameLayout?>(R.id.geoCallout)?.removeAllViews()
            mapViewModel.wsiMapDelegateManager.delegates.remove(delegate)
            mapViewModel.wsiMapDelegateManager.delegates.remove(mapViewModel.delegate)
            expandedState.value = null
        }
    }
}
