/*
 * Opens the fragment's search when variant is 0; any other variant fetches Message Center inbox
 * messages and posts fragment.updateRunnable on fragment.handler after 10000 ms.
 */
package com.cylara.news

import com.urbanairship.messagecenter.MessageCenter

class HomeDelayedTask(
    val fragment: HomeFragment,
    val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                fragment.getSearchViewModel().setSearchOpen(true)
            }

            else -> {
                // refresh the message center and schedule the next run
                MessageCenter.shared().inbox.fetchMessages(null)
                fragment.handler.postDelayed(fragment.updateRunnable, 10000)
            }
        }
    }
}
