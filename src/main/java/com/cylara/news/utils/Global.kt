/*
 * Holds one mutable, process-wide Location that stays null until something assigns it.
 */
package com.cylara.news.utils

import com.cylara.news.model.room.Location

object Global {
    var location: Location? = null
}
