/*
 * A value-equal wrapper holding a single integer index.
 */
package com.cylara.news.ui.compose.reorder

data class DraggableItem(
	val index: Int
)
