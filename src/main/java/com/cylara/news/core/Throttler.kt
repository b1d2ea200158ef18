/*
 * Drops calls that arrive within one second, by the elapsed-realtime clock, of the last call that
 * ran.
 */
package com.cylara.news.core

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Throttler (private val coroutineScope: CoroutineScope) {
    private val intervalMs = 1000L
    var lastRunTime: Long = 0

    fun throttle(function: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if(now - lastRunTime > intervalMs)  {
            function()
            // Updated only after function returns, so a call that throws does not start a new
            // window.
            lastRunTime = now

            coroutineScope.launch {
                delay(intervalMs)
            }
        }
    }
}
