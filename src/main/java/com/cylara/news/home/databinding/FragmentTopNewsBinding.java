package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;

/**
 * Base binding for the top news list with refresh, shimmer and retry views.
 */
public abstract class FragmentTopNewsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView list;
    public final RetryView retryView;
    public final NbcShimmerView shimmerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentTopNewsBinding(Object _bindingComponent, View _root,
            RecyclerView list
, RetryView retryView
, NbcShimmerView shimmerView
, SwipeRefreshLayout swipeRefreshLayout
) {
        // No observed fields, as nothing here is observable.
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.retryView = retryView;
        this.shimmerView = shimmerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

            }
