/*
 * Holds the toolbar's ViewFlipper, fixed at construction, for a layout with no observable fields.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
    public final ViewFlipper viewFlipper;

    public LayoutToolbarBinding(Object _bindingComponent, View _root, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, 0);
        this.viewFlipper = viewFlipper;
    }
}
