package com.cylara.news.ui.locations

import android.content.Context
import android.os.Handler
import kotlinx.coroutines.CoroutineScope

internal class bottomViewDelayedCallback(
    private val context: Context,
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Posts through the main looper, so onResult runs on the UI thread after the delay.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Report the result on the main thread after one second.
        Handler(context.mainLooper).postDelayed({ onResult(true) }, 1000L)
    }
}
