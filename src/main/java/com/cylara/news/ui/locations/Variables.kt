package com.cylara.news.ui.locations

/**
 * The most locations that can be saved; the locations page stops at the same count.
 */
const val MAX_SAVED_LOCATIONS = 10

/**
 * Names shared by the location screens.
 */
object Variables {
    /**
     * Broadcast inside the app when a location has been saved.
     */
    const val ACTION_SAVED_LOCATION_FLAG_CHANGED = "com.cylara.news.ACTION_SAVED_LOCATION_FLAG_CHANGED"
}
