/*
 * Holds the search results header views, a title TextView and a count TextView, together with the
 * SearchResultsHeader they display. No observable fields are registered, and the public header
 * field starts as null.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.model.SearchResultsHeader;

public abstract class LayoutSearchResultsHeaderBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView countView;

    public SearchResultsHeader mSearchResultsHeader;

    public LayoutSearchResultsHeaderBinding(Object _bindingComponent, View _root, TextView titleView,
                                               TextView countView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.countView = countView;
    }
}
