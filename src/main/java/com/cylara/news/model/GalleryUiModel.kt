/*
 * Holds a title, a Gallery and a nullable slide list whose element type is left open.
 */
package com.cylara.news.model

import com.cylara.news.network.model.Gallery

data class GalleryUiModel(
    val title: String,
    val gallery: Gallery,
    val slides: List<*>?
)
