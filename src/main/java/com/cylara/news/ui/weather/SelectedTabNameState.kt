/*
 * Holds an initial tab name; each create call returns a new, independent Compose state.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SelectedTabNameState(private val initialTabName: String) {
    fun create(): MutableState<String> {
        return mutableStateOf(initialTabName)
    }
}
