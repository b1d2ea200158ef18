package com.cylara.news.ui.weather

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Clears the flag after a short delay so the next navigation can start.
internal suspend fun resetNavigationInProgress(navigationInProgress: Ref.BooleanRef) {
    // The flag stays set for 300 ms, so repeated triggers within that window don't start a second
    // navigation.
    delay(300)
    navigationInProgress.element = false
}
