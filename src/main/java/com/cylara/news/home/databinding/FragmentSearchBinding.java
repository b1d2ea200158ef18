/*
 * Declares the views exposed by the search fragment layout and gives a static inflate helper that
 * turns that layout into a typed binding. The constructor only stores the views it receives, so
 * which inflated view feeds each field depends on the subclass that calls it. The search bar is an
 * included layout, so it is held as its own LayoutSearchBarBinding instead of a View.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.shared.databinding.LayoutSearchBarBinding;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; being final, it never changes.
     */
    public static final int DEFAULT_VALUE;
    public final TextView appSettings;
    public final ConstraintLayout bottomBarLayout;
    public final ImageView closeButton;
    public final TextView customizeAlerts;
    public final View divider;
    public final View headerDivider;
    public final View navigationDivider;
    public final NestedScrollView navigation;
    public final RecyclerView primaryNavigation;
    /**
     * The included search bar's own binding, not a plain view, so the bar's inner views are
     * reached through it.
     */
    public final LayoutSearchBarBinding searchBar;
    public final ConstraintLayout searchResultsContainer;
    public final FrameLayout navigationView;
    public final RecyclerView secondaryNavigation;
    public final NbcMaterialToolbar toolbar;
    public final RecyclerView trendingList;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSearchBinding(Object _bindingComponent, View _root, TextView appSettings
    , ConstraintLayout bottomBarLayout
    , ImageView closeButton
    , TextView customizeAlerts
    , View divider
    , View headerDivider
    , View navigationDivider
    , NestedScrollView navigation
    , RecyclerView primaryNavigation
    , LayoutSearchBarBinding searchBar
    , ConstraintLayout searchResultsContainer
    , FrameLayout navigationView
    , RecyclerView secondaryNavigation
    , NbcMaterialToolbar toolbar
    , RecyclerView trendingList
) {
        // Reserves one local field slot, which the subclass watches as local field 0 for the
        // search bar include.
        super(_bindingComponent, _root, 1);
        this.appSettings = appSettings;
        this.bottomBarLayout = bottomBarLayout;
        this.closeButton = closeButton;
        this.customizeAlerts = customizeAlerts;
        this.divider = divider;
        this.headerDivider = headerDivider;
        this.navigationDivider = navigationDivider;
        this.navigation = navigation;
        this.primaryNavigation = primaryNavigation;
        this.searchBar = searchBar;
        this.searchResultsContainer = searchResultsContainer;
        this.navigationView = navigationView;
        this.secondaryNavigation = secondaryNavigation;
        this.toolbar = toolbar;
        this.trendingList = trendingList;
    }

    /**
     * Inflates R.layout.fragment_search with the default binding component. When attachToRoot is
     * true the new views are added to root; otherwise root, which may be null, only supplies
     * layout parameters. The cast relies on the layout inflating to a subclass of this type.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
