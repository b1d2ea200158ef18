package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a team header; it exposes no views.
 */
public abstract class LayoutTeamHeaderBinding extends ViewDataBinding {

    public LayoutTeamHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
