/*
 * Holds the single shimmer view of a fast shimmer placeholder layout, assigned once in the
 * constructor, with no variables or observed fields.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcShimmerView;

public abstract class ShimmerFastBinding extends ViewDataBinding {
    public final NbcShimmerView shimmerView;

    public ShimmerFastBinding(Object _bindingComponent, View _root
        , NbcShimmerView shimmerView
    ) {
        super(_bindingComponent, _root, 0);
        this.shimmerView = shimmerView;
    }
}
