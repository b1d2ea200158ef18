package com.cylara.news.ui.model

import androidx.databinding.BaseObservable
import com.cylara.news.network.model.LiveEvent

/**
 * One game card of the live games row; the binding observes it.
 */
class LiveGamesViewModel(@JvmField val liveEvent: LiveEvent?) : BaseObservable()
