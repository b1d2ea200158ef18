/*
 * Shows the footer for the paged news feed's load state: a spinner while loading, and on failure
 * the error's localized message with a retry button, where each retry runs the action supplied at
 * construction.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class PagedNewsFeedLoadStateAdapter(
    private val retryAction: () -> Unit
) : LoadStateAdapter<RecyclerView.ViewHolder>() {
    init {
        Timber.d("Paged Load State Adapter created")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val loadStateViewHolder = holder as LoadStateViewHolder
        Timber.d("binding load state")

        val isError = loadState is LoadState.Error

        if (isError) {
            val error = (loadState as LoadState.Error)
            Timber.w(error.error, "Error downloading paged feed")
            // localizedMessage can be null, which leaves the text empty while the error view is
            // still shown.
            loadStateViewHolder.errorMessage.text = error.error.localizedMessage
        }
        // Visibility is set on every bind, so a holder that moves from Error to NotLoading hides
        // all three views.
        loadStateViewHolder.progressBar.isVisible = loadState is LoadState.Loading
        loadStateViewHolder.retryButton.isVisible = isError
        loadStateViewHolder.errorMessage.isVisible = isError
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder {
        return LoadStateViewHolder(parent, retryAction)
    }
}
