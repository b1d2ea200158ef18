/*
 * Builds the footer row for a paged feed's load state by inflating load_state_item and exposing
 * its progress bar, error text and retry button for the load state adapter to show or hide.
 */
package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LoadStateItemBinding
import com.nbcuni.telemundostation.tlmd48.R
import app.retry.RetryClickListener

class LoadStateViewHolder(
    parent: ViewGroup,
    retry: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.load_state_item, parent, false)
) {
    val progressBar: ProgressBar
    val errorMessage: TextView
    val retryButton: Button

    init {
        val binding = LoadStateItemBinding.bind(itemView)
        progressBar = binding.progressBar
        errorMessage = binding.errorMsg
        retryButton = binding.retryButton.apply {
            // Clicking retry goes through RetryClickListener, which is given the caller's retry
            // lambda and action code 0.
            setOnClickListener(
                RetryClickListener(retry, 0)
            )
        }
    }
}
