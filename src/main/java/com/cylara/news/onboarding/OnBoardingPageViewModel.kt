package com.cylara.news.onboarding

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel

/**
 * ViewModel for a [OnBoardingPageComposeFragment].
 *
 * Holds and caches the grain texture image used as an overlay on onboarding screens, so it is
 * not reloaded from resources for every onboarding page.
 */
class OnBoardingPageViewModel : ViewModel() {
    /**
     * Null until the first page loads the grain drawable; lives as long as the owning ViewModel
     * store.
     */
    var grainImage: ImageBitmap? = null
}
