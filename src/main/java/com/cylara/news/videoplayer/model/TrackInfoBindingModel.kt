/*
 * One track's renderer, group and track indices, name and selection flag.
 */
package com.cylara.news.videoplayer.model

data class TrackInfoBindingModel(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val trackName: String?,
    val selected: Boolean
)
