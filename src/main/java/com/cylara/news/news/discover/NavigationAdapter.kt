/*
 * Shows navigation menus in a RecyclerView through a ListAdapter and picks one of two row layouts
 * for each item from its expanded flag. The icon on a top-level row expands or collapses its
 * sub-items through MenuToggleListener, which edits this adapter's list and resubmits it. Sub-item
 * rows and the body of top-level rows report clicks to the NavigationListener passed in.
 */
package com.cylara.news.news.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutMenuItemBinding
import com.cylara.news.home.databinding.LayoutSubMenuItemBinding
import com.cylara.news.ui.model.NavigationMenu

class NavigationAdapter constructor(private val listener: NavigationListener) :
    ListAdapter<NavigationMenu, RecyclerView.ViewHolder>(DiffUtils()) {

    companion object {
        const val MENU_VIEW_TYPE = 1
        const val SUB_MENU_VIEW_TYPE = 2
    }

    override fun getItemViewType(position: Int): Int {
        val menu = currentList[position]
        // Example: the list [A(expanded true), a1(expanded false)] gives view types 1 and 2.
        return if (menu.expanded) MENU_VIEW_TYPE else SUB_MENU_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == MENU_VIEW_TYPE) {
            MenuViewHolder(LayoutMenuItemBinding.inflate(layoutInflater, parent, false), listener)
        } else {
            SubMenuViewHolder(LayoutSubMenuItemBinding.inflate(layoutInflater, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseMenuViewHolder).bind(currentList[position])
    }

    abstract class BaseMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(menu: NavigationMenu)
    }

    // 1st level menu or expanded
    inner class MenuViewHolder(val binding: LayoutMenuItemBinding, val listener: NavigationListener) : BaseMenuViewHolder(binding.root) {

        /**
         * Exposes the outer adapter so that MenuToggleListener can read currentList and resubmit
         * it.
         */
        val adapter get() = this@NavigationAdapter

        override fun bind(menu: NavigationMenu) {
            binding.apply {
                setNavigationMenu(menu)
                // Applies the binding now instead of on the next frame, so the row has its content
                // before RecyclerView measures it.
                executePendingBindings()
            }
        }

        init {
            // These listeners are set once per holder. They read the menu from the view's tag at
            // click time, not from a value captured here.
            binding.root.setOnClickListener(MenuToggleListener(this))
            binding.iconView.setOnClickListener(MenuToggleListener(this, 1))
        }
    }

    // sub menu of original menu
    inner class SubMenuViewHolder(val binding: LayoutSubMenuItemBinding, listener: NavigationListener) : BaseMenuViewHolder(binding.root) {

        override fun bind(menu: NavigationMenu) {
            binding.apply {
                setNavigationMenu(menu)
                executePendingBindings()
            }
        }

        init {
            binding.root.setOnClickListener {
                listener.onMenuClick(menu = it.tag as NavigationMenu)
            }
        }
    }

    class DiffUtils : DiffUtil.ItemCallback<NavigationMenu>() {
        override fun areItemsTheSame(oldItem: NavigationMenu, newItem: NavigationMenu): Boolean {
            // Items count as the same whenever their expanded flags match. Diffing therefore pairs
            // rows by kind and then uses equals to decide whether a row needs rebinding.
            return oldItem.expanded == newItem.expanded
        }

        override fun areContentsTheSame(oldItem: NavigationMenu, newItem: NavigationMenu): Boolean {
            return oldItem == newItem
        }
    }

    interface NavigationListener {
        fun onMenuClick(menu: NavigationMenu)
    }
}
