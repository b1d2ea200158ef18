package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the team picker container; it exposes no views.
 */
public abstract class LayourTeamPickerViewBinding extends ViewDataBinding {

    public LayourTeamPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
