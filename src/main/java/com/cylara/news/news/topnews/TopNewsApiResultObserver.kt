/*
 * Feeds successful top news results into the fragment's list as a single in-app message entry,
 * while errors are only logged and loading states are ignored.
 */
package com.cylara.news.news.topnews

import androidx.lifecycle.Observer
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.ui.model.ListItemModel
import timber.log.Timber

class TopNewsApiResultObserver (
    val fragment: TopNewsFragment
    ) : Observer<ApiResult<List<ListItemModel>>> {
    override fun onChanged(result: ApiResult<List<ListItemModel>>) {
        fragment.run {
            when (result) {
                is ApiResult.Success -> result.data
                    // Messages closed before stay closed.
                    ?.filterNot { it is Article && InAppMessageAdapter.isClosed(it, preferenceStorage) }
                    ?.run {
                    inAppMessage = InAppMessage(
                        this,
                        preferenceStorage,
                        InAppMessagesListener()
                    )

                    // Works on a copy of the adapter's current list so that the edited list can be
                    // submitted and diffed against the old one.
                    val adapterList = ArrayList<ListItemModel>().apply {
                        addAll(newsFeedAdapter.currentList)
                    }

                    // On an empty feed nothing is inserted, so the message only appears once other
                    // items exist, and any earlier message entry is removed first so that only one
                    // is kept.
                    if (adapterList.isNotEmpty()) {
                        adapterList
                            .find { it is InAppMessage }
                            ?.also { adapterList.remove(it) }
                        // The message goes at position 0 when getTeamsForPickers returns an empty
                        // list, and otherwise at 1, just after the first item.
                        adapterList.add(if (configUtils.getTeamsForPickers().isEmpty()) 0 else 1, inAppMessage!!)
                    }


                    // Once the new list is applied, TopNewsRunnable with action 1 keeps the list
                    // at the top if its first item was fully visible.
                    newsFeedAdapter.submitList(adapterList) {
                        TopNewsRunnable(fragment, 1).run()
                    }
                }
                is ApiResult.Error -> {
                    Timber.w(
                        result.exception,
                        "Error downloading breaking items"
                    )
                }
                is ApiResult.Loading -> {
                }
            }
        }
    }

}
