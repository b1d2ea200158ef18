package com.cylara.news.network.model

/**
 * A post of type Linkout.
 */
open class Linkout : Post()
