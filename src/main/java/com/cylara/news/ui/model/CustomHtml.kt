/*
 * A feed HTML embed as a list row; both values are immutable and both take part in equals.
 */
package com.cylara.news.ui.model

import com.nbcuni.telemundostation.tlmd48.R

/**
 * A row of custom HTML (an embed) from the feed; the screens wrap it in a CustomHtmlUiModel with
 * its own web view before the list is shown.
 *
 * @property html the markup to show
 * @property height the height the embed asks for, 0 when it sizes itself
 */
data class CustomHtml(val html: String, val height: Int = 0) : ListItemModel {
    /**
     * CustomHtmlUiModel copies this layout and item type, so the wrapped row binds the same way.
     */
    override val layoutId = R.layout.layout_webview
    /**
     * Item type 5 is the "customHtml" binding variable of the web view layout.
     */
    override val itemType = 5
}
