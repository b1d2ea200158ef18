/*
 * Holds one list entry, flagged either as a title or as a location that may be saved.
 */
package com.cylara.news.ui.locations

import com.cylara.news.model.room.Location

data class SavedRecentLocation(
    val isTitle: Boolean,
    val isSavedLocation: Boolean, // this implies a "saved" location
    val title: Int,
    val location: Location?,
) {

    /**
     * Location entries always get isTitle false and title -1.
     */
    constructor(location: Location, isSavedLocation: Boolean) : this(
        isTitle = false,
        isSavedLocation = isSavedLocation,
        title = -1,
        location = location
    )

}
