package com.cylara.news.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views for the alert inbox screen. It declares no binding variables, so nothing is bound from
 * data.
 */
public abstract class FragmentAlertInboxBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    // Views
    public final Group group;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentAlertInboxBinding(Object localize, View root,
                                     Group group, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        // Passes 0 because there are no observable fields to track.
        super(localize, root, 0);
        this.group = group;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
