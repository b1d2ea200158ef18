/*
 * Holds one row of the team picker list; tapping the row reports the team held by the holder's own
 * view model to the listener.
 */
package com.cylara.news.news.ui.adapter.viewholders

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.TeamPickerListItemBinding
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.ui.model.TeamPickerViewModel

@StabilityInferred(parameters = 0)
class TeamPickerViewHolder(
    val binding: TeamPickerListItemBinding,
    teamPickerListener: TeamPickerAdapter.TeamPickerListener
) : RecyclerView.ViewHolder(binding.root) {
    val viewModel: TeamPickerViewModel

    init {
        viewModel = TeamPickerViewModel()
        // The team is read when the tap happens, not when the holder is built, so a null team at
        // that moment makes the tap do nothing.
        binding.root.setOnClickListener { viewModel.team?.let { teamPickerListener.onTeamPicked(it) } }
    }
}
