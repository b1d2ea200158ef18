/*
 * Abstract holder for a small feed card. It keeps typed references to one thumbnail, four text
 * views and an image view, together with the listener and article that ContentCardSmallBindingImpl
 * writes into them.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class ContentCardSmallBinding extends ViewDataBinding {
    public final TextView categoryView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;
    public final ImageView imageView;
    public final ThumbnailView thumbnail;

    public NewsFeedAdapter.OnItemClickListener itemClickListener;
    public Article article;

    /**
     * Component and root come first, then the six views. It hands ViewDataBinding a count of 0,
     * meaning no fields of this binding are observed.
     */
    public ContentCardSmallBinding(Object _bindingComponent, View _root, ThumbnailView thumbnail, TextView subtitleView, TextView titleView, ImageView imageView, TextView categoryView, TextView timeView) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.categoryView = categoryView;
        this.timeView = timeView;
    }
}
