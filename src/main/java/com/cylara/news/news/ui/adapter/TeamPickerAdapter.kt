/*
 * Lists selectable teams in a RecyclerView, inflating each row with data binding and creating a
 * TeamPickerViewHolder that receives the TeamPickerListener. Binding a row sets its team on the
 * holder's view model and binds that model to the row.
 */
package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.TeamPickerListItemBinding
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.viewholders.TeamPickerViewHolder
import com.nbcuni.telemundostation.tlmd48.R

class TeamPickerAdapter(private val listener: TeamPickerListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning teams does not notify the adapter, so callers must call a notify method after
     * replacing the list.
     */
    var teams: ArrayList<Team>? = null

    interface TeamPickerListener {
        fun onTeamPicked(team: Team)
    }

    override fun getItemCount(): Int {
        return teams?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val team = teams!![position]
        (holder as TeamPickerViewHolder).run {
            viewModel.run model@{
                this.team = team
                binding.run {
                    setViewModel(this@model)
                    // executePendingBindings applies the new team immediately instead of on the
                    // next frame, so a row recycled while scrolling does not briefly show the
                    // previous team.
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TeamPickerListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.team_picker_list_item,
            parent,
            false
        )
        return TeamPickerViewHolder(binding, listener)
    }
}
