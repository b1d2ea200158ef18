package com.cylara.news.network.model

/**
 * A post of type Gallery.
 */
open class Gallery : Post()
