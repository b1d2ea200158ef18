/*
 * Lists Hamburger titles as cards in a flexbox layout and reports the tapped card's Hamburger to
 * the TrendingClickListener. Binding stores the item in the card's tag, and the click handler
 * reads it back. A null list shows no cards.
 */
package com.cylara.news.news.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylara.news.home.databinding.TrendingCardItemBinding
import com.cylara.news.network.model.config.Hamburger

class TrendingAdapter(private val hamburgers: ArrayList<Hamburger>?, private val clickListener: TrendingClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return hamburgers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(TrendingCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trendingItem = hamburgers?.get(position)
        holder as ViewHolder
        holder.binding.cardText.tag = trendingItem
        holder.binding.cardText.text = trendingItem?.title
    }

    inner class ViewHolder(val binding: TrendingCardItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(view: View) {
            (view.tag as? Hamburger)?.let {
                clickListener.onHamburgerClick(it)
            }
        }

        init {
            binding.cardText.setOnClickListener(this)
            // The cast holds only when the RecyclerView uses a FlexboxLayoutManager, because
            // inflating with this parent produces that manager's params. A flexGrow of 1 stretches
            // the cards to fill the leftover width of each row.
            val layoutParam = binding.cardText.layoutParams as FlexboxLayoutManager.LayoutParams
            layoutParam.flexGrow = 1f
            binding.cardText.layoutParams = layoutParam
        }
    }
}
