/*
 * Abstract binding for a team picker layout. It holds the list's RecyclerView and a public
 * TeamPicker value, and passes zero observed fields to ViewDataBinding.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.news.ui.model.TeamPicker;

public abstract class TeamPickerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public TeamPicker teamPicker;

    public TeamPickerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
