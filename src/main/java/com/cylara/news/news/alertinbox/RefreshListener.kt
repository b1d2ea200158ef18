/*
 * On a swipe-to-refresh gesture, asks the fragment's inbox to fetch messages, passing no callback.
 */
package com.cylara.news.news.alertinbox

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: AlertInboxFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.inbox.fetchMessages(null)
    }
}
