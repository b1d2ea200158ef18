/*
 * Keeps the named positions and per-key lazy-list scroll states in a ViewModel, so they survive
 * configuration changes.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

public class ComposeViewModel : ViewModel() {
  public val positions: LinkedHashMap<String, ViewAttributes> = LinkedHashMap()

  private val listStates: HashMap<String, LazyListState> = HashMap()

  /**
   * The first call for a key creates the state, and later calls return that same instance.
   */
  public fun getLazyListStateFor(key: String): LazyListState = listStates.getOrPut(key) { LazyListState() }
}
