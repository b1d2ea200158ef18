/*
 * Carries one gallery slide's caption and thumbnail for display.
 */
package com.cylara.news.model

data class GallerySlideUiModel(val caption: String, val thumbnail: String)
