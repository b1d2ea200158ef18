/*
 * Copies each location the observed source emits into the fragment's userLocation, replacing the
 * previous value.
 */
package com.cylara.news.player

import androidx.lifecycle.Observer
import com.cylara.news.model.room.Location

class PlayerLocationObserver(private val fragment: PlayerFragment) : Observer<Location> {
    override fun onChanged(location: Location) {
        fragment.userLocation = location
    }
}
