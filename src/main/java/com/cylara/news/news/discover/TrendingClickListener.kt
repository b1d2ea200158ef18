package com.cylara.news.news.discover

import com.cylara.news.network.model.config.Hamburger

// interface for click propagation from view -> adapter -> viewmodel/view
interface TrendingClickListener {
    /**
     * Called with the tapped card's item.
     */
    fun onHamburgerClick(hamburger: Hamburger)
}
