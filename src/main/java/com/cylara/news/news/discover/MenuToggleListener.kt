/*
 * Handles clicks on a top-level menu row. Mode 0, the default, passes the row's menu to the
 * holder's listener. Any other mode expands or collapses the menu's sub-items in the adapter list.
 * The menu is read from the clicked view's tag, so the cast throws if the tag is not a
 * NavigationMenu.
 */
package com.cylara.news.news.discover

import android.view.View
import com.cylara.news.ui.model.NavigationMenu

internal class MenuToggleListener(private val holder: NavigationAdapter.MenuViewHolder, private val mode: Int = 0) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                holder.listener.onMenuClick(menu = view.tag as NavigationMenu)
            }
            else -> /* toggle visibility */ {
                val menu = view.tag as NavigationMenu
                val expanded = menu.visible
                val items = menu.items!!
                val expandedView = holder.binding
                val adapter = holder.adapter
                // A copy is needed because ListAdapter ignores a submitList call that passes the
                // same list instance.
                val list = adapter.currentList.toMutableList()
                if (expanded) {
                    list.removeAll(items)
                    adapter.submitList(list)
                    // forward only as downward is desired
                    expandedView.iconView.animate().setDuration(450).rotation(0f).start()
                } else {
                    val position = holder.bindingAdapterPosition
                    // Sub-items go right after this row. If the holder has no position (-1), they
                    // go to index 0.
                    list.addAll(position + 1, items)
                    adapter.submitList(list)
                    // rotate the imageView cw
                    expandedView.iconView.animate().setDuration(450).rotation(180f).start()
                }
                // toggle the menu state
                menu.visible = !menu.visible
            }
        }
    }
}
