/*
 * Shows recent searches as list rows, each displaying its stored search text. Tapping a row sets
 * the view model's search query to that text through RecentSearchClickListener. Nothing in this
 * class calls a notify method, so code that changes items must notify the adapter itself.
 */
package com.cylara.news.news.discover.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.home.databinding.RecentSearchItemsBinding

class RecentSearchAdapter( val searchViewModel: SearchViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; its order is the row order.
     */
    val items: ArrayList<RecentSearch> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder. A new listener is
        // attached on each bind, so a recycled row always queries its current text.
        val searchText = items[position].text
        (viewHolder as RecentSearchItemViewHolder).binding.searchedText.text = searchText
        //on item click set search query
        viewHolder.binding.container.setOnClickListener(
            RecentSearchClickListener(
                this,searchText
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = RecentSearchItemsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return RecentSearchItemViewHolder(binding)
    }

    inner class RecentSearchItemViewHolder(val binding: RecentSearchItemsBinding) : ViewHolder(binding.root)

}
