/*
 * Looks up the row's id in the live inbox. If the message is missing, the tap or delete does
 * nothing. A tap marks the message read in Message Center and posts it to the view model's
 * messageLiveData. A delete removes the message, and the x and w flags keep each action from being
 * sent twice.
 */
package com.cylara.news.news.alertinbox

import com.cylara.news.news.ui.model.AlertMessage
import com.urbanairship.messagecenter.MessageCenter

class AlertItemClickListener(private val fragment: AlertInboxFragment) :
  AlertInboxAdapter.OnItemClickListener {

  override fun onItemClick(alertMessage: AlertMessage) {
    val message = fragment.inbox.getMessage(alertMessage.id)
      ?: // No message with this id in the inbox
      return

    // The flag is cleared before the call, so a second tap skips markMessagesRead.
    if (message.x) {
      message.x = false

      val messageIds: MutableSet<String> = HashSet()
      messageIds.add(message.messageId)

      MessageCenter.shared().inbox.markMessagesRead(messageIds)
    }

    // Posted on every tap, whether or not the message was already read.
    fragment.viewModel.messageLiveData.postValue(message)
  }

  override fun onItemDelete(alertMessage: AlertMessage) {
    fragment.inbox.getMessage(alertMessage.id)?.let { message ->
      if (!message.w) {
        message.w = true

        val messageIds: MutableSet<String> = HashSet()
        messageIds.add(message.messageId)

        MessageCenter.shared().inbox.deleteMessages(messageIds)
      }
    }
  }
}
