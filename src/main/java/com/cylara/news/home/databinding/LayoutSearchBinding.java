/*
 * Holds the two views of the search layout, a mask view and the FragmentContainerView hosting
 * search, set once at construction with no observable fields.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class LayoutSearchBinding extends ViewDataBinding {
    public final View maskView;

    public final FragmentContainerView searchContainer;

    public LayoutSearchBinding(Object _bindingComponent, View _root, View maskView,
                                  FragmentContainerView searchContainer) {
        super(_bindingComponent, _root, 0);
        this.maskView = maskView;
        this.searchContainer = searchContainer;
    }
}
