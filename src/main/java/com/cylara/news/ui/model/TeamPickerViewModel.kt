/*
 * team is a plain field, so assigning it does not by itself notify the binding.
 */
package com.cylara.news.ui.model

import androidx.databinding.BaseObservable
import com.cylara.news.network.model.config.Team

/**
 * One team of the team picker; a holder keeps its view model and swaps the team on each bind.
 */
class TeamPickerViewModel : BaseObservable() {
    @JvmField
    var team: Team? = null
}
