/*
 * Groups overlays under a category title given as a resource id.
 */
package com.cylara.news

data class OverlayCategory(
    val titleResId: Int,
    val overlay: List<Overlay>
)
