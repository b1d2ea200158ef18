/*
 * Declares the views of the search-news fragment layout, among them an included search bar
 * binding, two lists, a group, a container and a shimmer view. It also inflates that layout into a
 * typed binding. The constructor copies each argument into its matching final field; which
 * inflated view feeds each one is up to the subclass that calls it.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.shared.databinding.LayoutSearchBarBinding;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentSearchNewsBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block and final afterwards.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout errorContainer;
    public final Group recentGroup;
    public final RecyclerView recentSearchList;
    /**
     * The included search bar's own binding rather than a plain view.
     */
    public final LayoutSearchBarBinding searchBar;
    public final NbcShimmerView loadingShimmer;
    public final RecyclerView resultsList;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSearchNewsBinding(Object _bindingComponent, View _root,
            RecyclerView resultsList
, Group recentGroup
, LinearLayout errorContainer
, RecyclerView recentSearchList
, LayoutSearchBarBinding searchBar
, NbcShimmerView loadingShimmer
) {
        // Reserves one local field slot, which the subclass watches as local field 0 for the
        // search bar include.
        super(_bindingComponent, _root, 1);
        this.resultsList = resultsList;
        this.recentGroup = recentGroup;
        this.errorContainer = errorContainer;
        this.recentSearchList = recentSearchList;
        this.searchBar = searchBar;
        this.loadingShimmer = loadingShimmer;
    }

    /**
     * Inflates R.layout.fragment_search_news with the default binding component. attachToRoot
     * decides whether the views are added to root or root only supplies layout parameters.
     */
    public static FragmentSearchNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSearchNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
