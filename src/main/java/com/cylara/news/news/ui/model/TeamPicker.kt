/*
 * List row bundling the teams to show with a TeamPickerAdapter listener, drawn with the team
 * picker layout as item type 19.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class TeamPicker(val teams : ArrayList<Team>, val listener: TeamPickerAdapter.TeamPickerListener) : ListItemModel {
    override val layoutId = R.layout.team_picker
    override val itemType = 19

    companion object
}
