/*
 * One alert entry for a list, with its id, tag, title, relative time text and read flag, shown
 * with the alert card layout.
 */
package com.cylara.news.news.ui.model

import androidx.databinding.BaseObservable
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class AlertMessage(
        val id: String,
        val tag: String,
        val title: String,
        val relativeTime: String,
        val isRead: Boolean
) : BaseObservable(), ListItemModel {

    override val layoutId = R.layout.alert_card
    override val itemType = 14
}
