/*
 * List row holding only a title, drawn with the alert card header layout.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class AlertHeader(
    val title: String
) : ListItemModel {

    override val layoutId = R.layout.alert_card_header
    override val itemType = 2
}
