/*
 * Section title row whose layout the caller chooses; uri and url default to empty.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.ui.model.ListItemModel

data class SectionHeader(override val layoutId: Int, val title: String, val uri: String = "", val url: String = "") : ListItemModel {
    override val itemType = 16
}
