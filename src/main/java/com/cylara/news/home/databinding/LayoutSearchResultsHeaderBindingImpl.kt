/*
 * Binds a SearchResultsHeader to a two-text header: one view shows a formatted results count and
 * the other shows a fixed string resource. setVariable stores the header, sets bit 1 and requests
 * a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * instance lock, then writes only the views those bits cover. The count text is refreshed on
 * either bit, but the fixed string is written only after invalidateAll, which the view-mapping
 * constructor calls once.
 */
package com.cylara.news.home.databinding

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.cylara.news.news.ui.model.SearchResultsHeader
import com.nbcuni.telemundostation.tlmd48.R

class LayoutSearchResultsHeaderBindingImpl(
    bindingComponent: Any?,
    root: View,
    titleView: TextView,
    resultView: TextView
) : LayoutSearchResultsHeaderBinding(bindingComponent, root,
    titleView,
    resultView) {
        /**
         * Pending-work bits: 1 means the header changed and 2 means a full rebind; zero means
         * nothing is pending.
         */
        var dirtyFlags: Long = 0

        /**
         * Maps the three views under the root into an array and passes it to the private
         * constructor, which picks the two text views from slots 2 and 1.
         */
        constructor(component: DataBindingComponent?, view: View) : this(component, view,
            ViewDataBinding.mapBindings(component, view, 3, null, null))

        private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(component,
            view, bindings[2] as TextView, bindings[1] as TextView) {
            dirtyFlags = -1L
            titleView.setTag(null)
            (bindings[0] as ConstraintLayout).setTag(null)
            countView.setTag(null)
            // setRootTag ties this binding to the root view; invalidateAll then replaces the flags
            // with 2, so the first pass writes both views.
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
         * Only variable id 8 is accepted; any other id returns false and leaves the flags alone.
         * The header is stored before its bit is set, so the rebind it requests reads the new
         * value.
         */
        override fun setVariable(variableId: Int, variable: Any?): Boolean {
            var variableSet = true
            when (variableId) {
                8 -> {
                    mSearchResultsHeader = variable as SearchResultsHeader?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    notifyPropertyChanged(8)
                    super@LayoutSearchResultsHeaderBindingImpl.requestRebind()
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
        val searchResultsHeader = this.mSearchResultsHeader
        val resultsCountText: String?
        if (dirtyFlags and 3 != 0L && searchResultsHeader != null) {
            val resultsCount = searchResultsHeader.resultsCount
            // A count of zero leaves the title empty
            resultsCountText = if (resultsCount != 0) {
                titleView.context.getString(R.string.search_result_count, resultsCount)
            } else {
                ""
            }
        } else {
            resultsCountText = null
        }

        if (dirtyFlags and 3 != 0L) {
            TextViewBindingAdapter.setText(titleView, resultsCountText)
        }
        // Only bit 2 writes the fixed string, so setting a new header never rewrites countView.
        if (dirtyFlags and 2 != 0L) {
            TextViewBindingAdapter.setText(countView, countView.resources.getString(R.string.search_result))
        }
    }
}
