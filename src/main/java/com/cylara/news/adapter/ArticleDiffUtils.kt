/*
 * DiffUtil callback that decides item identity by layout and type, and content equality by the
 * model's own equals.
 */
package com.cylara.news.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cylara.news.ui.model.ListItemModel

class ArticleDiffUtils: DiffUtil.ItemCallback<ListItemModel>() {

    override fun areContentsTheSame(
        oldItem: ListItemModel,
        newItem: ListItemModel
    ): Boolean = oldItem == newItem

    /**
     * Items sharing both layoutId and itemType count as the same item even if they are different
     * articles.
     */
    override fun areItemsTheSame(
        oldItem: ListItemModel,
        newItem: ListItemModel
    ): Boolean = oldItem.layoutId == newItem.layoutId && oldItem.itemType == newItem.itemType
}
