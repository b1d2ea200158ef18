/*
 * Declares the list, retry view, shimmer and swipe-refresh container of the top-news fragment
 * layout, and inflates that layout into a typed binding. The constructor stores each view, and the
 * base class gets zero local field slots because nothing here is observed.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentTopNewsBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block and final afterwards.
     */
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
        // Zero local field slots, since this layout includes no child binding.
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.retryView = retryView;
        this.shimmerView = shimmerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Inflates R.layout.fragment_top_news with the default binding component. attachToRoot decides
     * whether the views join root or root only supplies layout parameters.
     */
    public static FragmentTopNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTopNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
