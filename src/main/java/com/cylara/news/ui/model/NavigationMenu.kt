package com.cylara.news.ui.model

/**
 * One entry of the discover menu, with its sub-entries.
 *
 * @property expanded whether the entry is shown with the top-level menu layout
 * @property visible whether the sub-entries are shown below it
 */
data class NavigationMenu(
    var name: String? = null,
    var subtitle: String? = null,
    var iconUrl: String? = null,
    var items: ArrayList<NavigationMenu>? = null,
    var expanded: Boolean = false,
    var visible: Boolean = false
)
