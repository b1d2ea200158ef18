package com.cylara.news.network.model

/**
 * A post of type Video.
 */
open class Video : Post()
