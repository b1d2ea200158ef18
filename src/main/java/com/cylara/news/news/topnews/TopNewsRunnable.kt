/*
 * A Runnable that does one of two jobs chosen by its action code: 0 starts loading breaking items
 * on the view model's scope using the IO dispatcher, and any other code keeps the fragment's list
 * at the top.
 */
package com.cylara.news.news.topnews

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// target is a TopNewsViewModel for action 0, otherwise a TopNewsFragment
class TopNewsRunnable(
    private val target: Any,
    val action: Int
    )  : Runnable {
    override fun run() {
        when(action) {
            0 -> (target as TopNewsViewModel).run {
                viewModelScope.launch(Dispatchers.IO) {
                    loadBreakingItems()
                }
            }
            else-> (target as TopNewsFragment).run {
                if (isFragmentActive) {
                    try {
                        with(binding.list) {
                            val layoutManager = layoutManager as LinearLayoutManager
                            // Scrolls to 0 only when the first item is already fully visible, so a
                            // user who has scrolled down keeps their place, while items newly
                            // inserted above stay in view.
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) binding.list.scrollToPosition(
                                0
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

    }
}
