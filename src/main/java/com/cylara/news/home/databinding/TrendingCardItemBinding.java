/*
 * Abstract binding for a trending card layout that exposes its single text view and has no bound
 * variables or observed fields.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public abstract class TrendingCardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView cardText;

    public TrendingCardItemBinding(Object _bindingComponent, View _root, TextView cardText) {
        super(_bindingComponent, _root, 0);
        this.cardText = cardText;
    }

    public static TrendingCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the trending_card_item layout with the default binding component; the cast
        // assumes that layout produces this binding type.
        return (TrendingCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trending_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
