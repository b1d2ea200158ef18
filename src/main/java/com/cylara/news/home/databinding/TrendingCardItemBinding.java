package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a trending card, exposing its text view with no variables.
 */
public abstract class TrendingCardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView cardText;

    public TrendingCardItemBinding(Object _bindingComponent, View _root, TextView cardText) {
        super(_bindingComponent, _root, 0);
        this.cardText = cardText;
    }

}
