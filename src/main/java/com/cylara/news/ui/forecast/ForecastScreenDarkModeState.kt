/*
 * Factory that creates a new Compose state holding whether the context is in dark mode at the
 * moment of the call. Each invocation returns a fresh state.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cylara.news.extension.isDarkMode

internal class ForecastScreenDarkModeState(private val context: Context) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(context.isDarkMode())
}
