/*
 * List row holding live game view models for the live events layout, as item type 12.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.LiveGamesViewModel
import com.nbcuni.telemundostation.tlmd48.R

/**
 * This is not a data class, so equality is by reference.
 */
class LiveGames(games : ArrayList<LiveGamesViewModel>) : ListItemModel {
    val games = games

    override val layoutId = R.layout.layout_live_events
    override val itemType = 12
}
