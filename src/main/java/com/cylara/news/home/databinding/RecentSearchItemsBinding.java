package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one recent-search row holding the container and the searched text view.
 */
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
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.searchedText = searchedText;
    }
}
