/*
 * Pairs an integer position with a closed float range called viewPort.
 */
package com.cylara.news.ui.compose

import kotlin.ranges.ClosedFloatingPointRange

data class ViewAttributes(val position: Int, val viewPort: ClosedFloatingPointRange<Float>)
