/*
 * Binds a TeamPicker to a RecyclerView held inside a NestedScrollableHost. Setting the picker sets
 * bit 1, invalidateAll sets bit 2, and executeBindings takes and clears the flags under the lock.
 * On either bit, it creates a TeamPickerAdapter with a LinearSnapHelper the first time a listener
 * is available. It then passes the picker's teams to whatever adapter is present.
 */
package com.cylara.news.home.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.news.ui.model.TeamPicker
import com.cylara.news.ui.view.NestedScrollableHost

class TeamPickerBindingImpl(
    bindingComponent: Any?,
    root: View,
    recyclerView: RecyclerView
) : TeamPickerBinding(bindingComponent, root,
    recyclerView) {
        /**
         * Pending-work bits: 1 means the picker changed and 2 means a full rebind.
         */
        var dirtyFlags: Long = 0

        constructor(component: DataBindingComponent?, view: View) : this(component, view,
            ViewDataBinding.mapBindings(component, view, 2, null, null))

        /**
         * Slot 0 holds the host layout and slot 1 the list; both tags are cleared before the root
         * is tied to this binding.
         */
        private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(component,
            view, bindings[1] as RecyclerView) {
            dirtyFlags = -1L
            (bindings[0] as NestedScrollableHost).setTag(null)
            recyclerView.setTag(null)
            setRootTag(view)
            invalidateAll()
        }

        override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                return if (dirtyFlags != 0L) true else false
            }
        }

        override fun invalidateAll() {
            synchronized(this) {
                dirtyFlags = 2
            }
            requestRebind()
        }

        /**
         * Only variable id 19 is accepted; other ids return false without marking anything dirty.
         */
        override fun setVariable(variableId: Int, variable: Any?): Boolean {
            var variableSet = true
            when (variableId) {
                19 -> {
                    teamPicker = variable as TeamPicker?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    notifyPropertyChanged(19)
                    super@TeamPickerBindingImpl.requestRebind()
                }
                else -> variableSet = false
            }
            return variableSet
        }

        public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
            return false
        }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val teamPicker = this.teamPicker
        // A null picker still runs this block and gives any existing adapter null teams.
        if (dirtyFlags and 3 != 0L) {
            val teamPickerListener = teamPicker?.listener
            val teamPickerTeams = teamPicker?.teams
            // The adapter is created once; later bindings only replace its teams
            if (recyclerView.getAdapter() == null && teamPickerListener != null) {
                recyclerView.setAdapter(TeamPickerAdapter(teamPickerListener))
                LinearSnapHelper().attachToRecyclerView(recyclerView)
            }
            (recyclerView.getAdapter() as TeamPickerAdapter?)?.teams = teamPickerTeams
            // The item animator is cleared on every pass through this block, not only when the
            // adapter is created.
            recyclerView.setItemAnimator(null)
        }
    }
}
