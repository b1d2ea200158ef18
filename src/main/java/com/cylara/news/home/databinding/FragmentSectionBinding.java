/*
 * Declares the views of the section fragment layout: a coordinator, a toolbar with two dividers, a
 * tab strip, a swipe-refresh container with a list and its container, a shimmer and a retry view.
 * It also inflates that layout into a typed binding. The constructor only stores what it receives.
 * There is no included binding, so the base class is given zero local field slots.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentSectionBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block and final afterwards.
     */
    public static final int DEFAULT_VALUE;
    public final CoordinatorLayout coordinator;
    public final View headerDivider;
    public final RecyclerView list;
    public final ConstraintLayout listContainer;
    public final RetryView retryView;
    public final NbcShimmerView shimmerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tabLayout;
    public final NbcMaterialToolbar toolbar;
    public final View toolbarDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSectionBinding(Object _bindingComponent, View _root,
            CoordinatorLayout coordinator
, View headerDivider
, RecyclerView list
, ConstraintLayout listContainer
, RetryView retryView
, NbcShimmerView shimmerView
, SwipeRefreshLayout swipeRefreshLayout
, TabLayout tabLayout
, NbcMaterialToolbar toolbar
, View toolbarDivider
) {
        // Zero local fields: nothing here is observed, so the subclass's onFieldChange has no
        // cases to handle.
        super(_bindingComponent, _root, 0);
        this.coordinator = coordinator;
        this.headerDivider = headerDivider;
        this.list = list;
        this.listContainer = listContainer;
        this.retryView = retryView;
        this.shimmerView = shimmerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }

    /**
     * Inflates R.layout.fragment_section with the default binding component. attachToRoot decides
     * whether the views join root or root only supplies layout parameters.
     */
    public static FragmentSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
