/*
 * A snapshot of one animation frame of the active raster layer: its position, step count, loop
 * times and play time.
 */
package com.cylara.news.viewmodel

import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes

/**
 * currentIdx is a var so the delegate can rewind it in place; changing it also changes the equals
 * and hashCode results of an existing instance.
 */
data class RasterLayerInfo(
    var currentIdx: Int,
    val totalSteps: Int,
    val loopTimes: WSIRasterLayerLoopTimes?,
    val playTimeMilli: Long
) {
    /**
     * Produces the same text as the generated data class toString.
     */
    override fun toString(): String {
        return buildString {
            append("RasterLayerInfo(")
            append("currentIdx=").append(currentIdx)
            append(", totalSteps=").append(totalSteps)
            append(", loopTimes=").append(loopTimes)
            append(", playTimeMilli=").append(playTimeMilli)
            append(")")
        }
    }
}
