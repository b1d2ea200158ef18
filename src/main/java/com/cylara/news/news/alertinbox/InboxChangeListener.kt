/*
 * Reacts to inbox updates by reading the fragment's current inbox messages and handing them to its
 * view model for rebuilding.
 */
package com.cylara.news.news.alertinbox

import com.urbanairship.messagecenter.InboxListener

class InboxChangeListener(private val fragment: AlertInboxFragment) : InboxListener {

    override fun onInboxUpdated() {
        fragment.viewModel.let { vm ->
            val messages = fragment.inbox.getMessages(null)
            vm.onMessagesFetched(messages)
        }
    }
}
