/*
 * Fixed table that pairs each banner slot with its placement type string and its width-by-height
 * ad size.
 */
package com.cylara.news.ads

import com.criteo.publisher.model.AdSize

/**
 * The banner slots bid on through Criteo, each with its placement type and size; UNKNOWN matches
 * no slot and is never bid on.
 */
enum class CriteoAdUnit(val type: String, val size: AdSize) {
  MREC("mrec", AdSize(300, 250)),
  BANNER("banner", AdSize(320, 50)),
  LEADER_BOARD("leaderboard", AdSize(728, 90)),
  UNKNOWN("", AdSize(0, 0))
}
