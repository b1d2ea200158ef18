/*
 * Reads and removes the adapter's in-app messages by kind. A kind is the view type that
 * InAppMessageAdapter resolves for an article, and the items are searched afresh on every call.
 */
package com.cylara.news.news.topnews

import com.cylara.news.model.Article

/**
 * Keeps the in-app message row at one message of each kind: the breaking message (PNH), the
 * exclusive one (BNH) and the broadcast alert, each looked up among the adapter's items.
 */
class TopNewsInAppMessageFactory(private val adapter: InAppMessageAdapter) {

    fun getPNHInAppMessageContent(): String? = contentIdOf(InAppMessageAdapter.BreakingContentType)

    fun getBNHInAppMessageContentID(): String? = contentIdOf(InAppMessageAdapter.ExclusiveBreakingContentType)

    fun getAlertInAppMessageContentId(): String? = contentIdOf(InAppMessageAdapter.BroadcastContentType)

    fun removePNHMessage(index: Int) = removeMessage(InAppMessageAdapter.BreakingContentType, index)

    fun removeBNHMessage(index: Int) = removeMessage(InAppMessageAdapter.ExclusiveBreakingContentType, index)

    fun removeAlertMessage(index: Int) = removeMessage(InAppMessageAdapter.BroadcastContentType, index)

    private fun messagesOf(type: Int): List<Article> =
        adapter.items.filterIsInstance<Article>().filter { InAppMessageAdapter.resolveViewType(it) == type }

    /**
     * Returns null when no article of the kind is held, or when the first one has no ID.
     */
    private fun contentIdOf(type: Int): String? = messagesOf(type).firstOrNull()?.networkObjectID

    /**
     * Drops the index-th held message of the kind; nothing happens when there is none.
     */
    private fun removeMessage(type: Int, index: Int) {
        // index counts within the kind, not the whole list. With items breaking A, broadcast B and
        // breaking C, removePNHMessage(1) removes C, and the adapter's list is changed in place.
        messagesOf(type).getOrNull(index)?.let { adapter.items.remove(it) }
    }
}
