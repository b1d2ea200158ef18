package com.cylara.news.news.alertinbox

import com.urbanairship.messagecenter.InboxListener

class InboxChangeListener(private val fragment: AlertInboxFragment) : InboxListener {

    /**
     * Every inbox change rebuilds the whole list from the current messages.
     */
    override fun a() {
        fragment.viewModel.let { vm ->
            val messages = fragment.inbox.f(null)
            vm.onMessagesFetched(messages)
        }
    }
}
