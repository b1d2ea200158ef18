package com.cylara.news.ui.compose

import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

public class ComposeViewModel : ViewModel() {
  /**
   * Insertion ordered and survives configuration changes; a re-positioned name keeps its first
   * slot.
   */
  public val positions: LinkedHashMap<String, ViewAttributes> = LinkedHashMap()
}
