/*
 * Declares the view handles for the video hub screen: a list, a retry view, a shimmer placeholder
 * and a swipe-to-refresh container. The layout has no bindable variables, so subclasses only wire
 * views. inflate builds the concrete class through the default binding component.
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

public abstract class FragmentVideoHubBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentVideoHubBinding(Object _bindingComponent, View _root
        , RecyclerView list, RetryView retry, NbcShimmerView shimmerView
        , SwipeRefreshLayout swipeRefreshLayout) {
        // Zero observed local fields, since nothing in this layout is data-bound.
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.retry = retry;
        this.shimmerView = shimmerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public final RecyclerView list;
    public final RetryView retry;
    public final NbcShimmerView shimmerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public static FragmentVideoHubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root. The binding is returned
        // in either case.
        return (FragmentVideoHubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_hub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
