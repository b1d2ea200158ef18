/*
 * Wraps a nullable, untyped message list together with preference storage and an
 * InAppMessageAdapter listener as one list row, item type 10, using the in-app messages layout.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.PreferenceStorage
import com.cylara.news.news.topnews.InAppMessageAdapter
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class InAppMessage(val messages : List<*>?, val preferenceStorage: PreferenceStorage, val messageListener: InAppMessageAdapter.InAppMessageListener) : ListItemModel {
    override val layoutId = R.layout.layout_inapp_messages
    override val itemType = 10

    companion object
}
