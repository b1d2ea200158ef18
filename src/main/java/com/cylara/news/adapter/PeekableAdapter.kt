/*
 * Read-only lookup of feed items, count and view type by position.
 */
package com.cylara.news.adapter

import com.cylara.news.ui.model.ListItemModel

interface PeekableAdapter<out T> {

    fun peekItem(position: Int): ListItemModel?

    fun getItemCount(): Int

    fun getItemViewType(position: Int): Int
}
