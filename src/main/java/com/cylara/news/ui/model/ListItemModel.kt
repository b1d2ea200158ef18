/*
 * The contract every news-list row implements; wrappers such as GoogleAd and CustomHtmlUiModel
 * forward both ids from the row they wrap.
 */
package com.cylara.news.ui.model

/**
 * A row of the news lists. The adapters use layoutId as the view type and inflate it directly;
 * itemType is the data-binding variable id the row's layout binds the model to, so each model
 * class uses its own number (3 article, 16 section header, ...).
 */
interface ListItemModel {
    val layoutId: Int
    val itemType: Int

    /**
     * The variable id BindingViewHolder sets the model under; it is the item type.
     */
    fun getBindingVariable(): Int = itemType
}
