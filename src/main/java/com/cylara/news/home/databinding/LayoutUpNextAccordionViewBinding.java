/*
 * Holds the five views of an up-next accordion, among them a NestedScrollableHost and the
 * RecyclerView of entries, each set once at construction. The 0 passed to the superclass means no
 * observable fields are registered, so nothing here updates the views by itself.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.ui.view.NestedScrollableHost;

public abstract class LayoutUpNextAccordionViewBinding extends ViewDataBinding {
    public static final int NONE;

    public final View backgroundView;

    public final ImageView arrowImage;

    public final NestedScrollableHost scrollableHost;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public LayoutUpNextAccordionViewBinding(Object _bindingComponent, View _root, View backgroundView,
                                               ImageView arrowImage, NestedScrollableHost scrollableHost,
                                               TextView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.arrowImage = arrowImage;
        this.scrollableHost = scrollableHost;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
