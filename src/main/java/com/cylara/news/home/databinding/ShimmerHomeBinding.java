/*
 * Declares the view fields of the home loading placeholder and offers a static inflate for
 * R.layout.shimmer_home. The fields include shimmer blocks for the tabs and the news feed, the
 * home container and a header view. They are final and set once by the constructor, the layout has
 * no variables, and LOCAL_FIELD_COUNT stays zero. Which layout view fills each field, and whether
 * a field is null, is decided by the implementation class that builds it.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class ShimmerHomeBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final View topTabShimmer;
    public final FrameLayout homeContainer;
    public final View newsFeedHeaderShimmer;
    public final NbcShimmerView newsFeedShimmer;
    public final View bottomTabShimmer;
    public final View homeShimmer;
    public final View headerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ShimmerHomeBinding(Object _bindingComponent, View _root
        , View topTabShimmer
        , FrameLayout homeContainer
        , View newsFeedHeaderShimmer
        , NbcShimmerView newsFeedShimmer
        , View bottomTabShimmer
        , View homeShimmer
        , View headerView
    ) {
        super(_bindingComponent, _root, 0);
        this.topTabShimmer = topTabShimmer;
        this.homeContainer = homeContainer;
        this.newsFeedHeaderShimmer = newsFeedHeaderShimmer;
        this.newsFeedShimmer = newsFeedShimmer;
        this.bottomTabShimmer = bottomTabShimmer;
        this.homeShimmer = homeShimmer;
        this.headerView = headerView;
    }

    public static ShimmerHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ShimmerHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
