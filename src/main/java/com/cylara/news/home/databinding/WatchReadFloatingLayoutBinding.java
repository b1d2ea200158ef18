/*
 * Abstract binding for a floating panel with a title, thumbnail and close view, carrying an
 * Article that subclasses assign through setArticle.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class WatchReadFloatingLayoutBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ThumbnailView thumbnail;
    public final ImageView closeView;
    public Article article;

    public WatchReadFloatingLayoutBinding(Object _bindingComponent, View _root, TextView titleView, ThumbnailView thumbnail, ImageView closeView) {
        // No observed field slots are reserved; the article is pushed in through setArticle
        // instead.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.thumbnail = thumbnail;
        this.closeView = closeView;
    }

    public abstract void setArticle(Article article);

}
