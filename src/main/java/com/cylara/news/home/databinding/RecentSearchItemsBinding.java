/*
 * Holds the recent search row's container and text view, and inflates the recent_search_items
 * layout with the default binding component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public abstract class RecentSearchItemsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView searchedText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecentSearchItemsBinding(Object _bindingComponent, View _root,
                                    ConstraintLayout container, AppCompatTextView searchedText) {
        // The 0 means no observed fields are tracked.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.searchedText = searchedText;
    }

    public static RecentSearchItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type. When attachToRoot is true, the inflated row is added to
        // root.
        return (RecentSearchItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
