/*
 * Header row with a title, eyebrow, uri, url and continuing-coverage flag, shown with the
 * continuing coverage header layout as item type 6.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class DeescalatingHeader(
        val title: String,
        val eyebrow: String,
        val uri: String,
        val url: String,
        val isContinuingCoverage: Boolean
) : ListItemModel {

    override val itemType = 6
    override val layoutId = R.layout.continuing_coverage_header
}
