/*
 * Abstract binding for an item layout with one title text view and a public Article field that its
 * implementation reads.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.model.Article;

public abstract class UnkownItemBinding extends ViewDataBinding {

    public Article article;
    public final TextView titleView;

    public UnkownItemBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

}
