/*
 * Base binding for the alert inbox screen. It exposes a group, a recycler view and the
 * swipe-refresh layout, and has a static inflate that gets the concrete binding through the data
 * binding library.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentAlertInboxBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    // Views
    public final Group group;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentAlertInboxBinding(Object localize, View root,
                                     Group group, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        super(localize, root, 0);
        this.group = group;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentAlertInboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_alert_inbox with the default binding component and casts the result to
        // this type. attachToRoot decides, as with LayoutInflater, whether the view is added to
        // root.
        return (FragmentAlertInboxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_inbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
