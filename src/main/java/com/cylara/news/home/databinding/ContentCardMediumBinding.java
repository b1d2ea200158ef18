/*
 * Abstract holder for a medium feed card. It keeps typed references to the card's image view, four
 * text views and two thumbnails, along with the listener and article that
 * ContentCardMediumBindingImpl writes through setVariable.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class ContentCardMediumBinding extends ViewDataBinding {
    public final ThumbnailView secondaryThumbnail;
    public final TextView categoryView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;
    public final ImageView imageView;
    public final ThumbnailView thumbnail;

    public NewsFeedAdapter.OnItemClickListener itemClickListener;
    public Article article;

    /**
     * Takes the root first and the binding component last, unlike the other card holders, and
     * reorders them into ViewDataBinding's (component, root, 0) form. The 0 means no fields are
     * observed.
     */
    public ContentCardMediumBinding(View _root, ImageView imageView, TextView titleView, TextView subtitleView, TextView categoryView, TextView timeView, ThumbnailView thumbnail,
            ThumbnailView secondaryThumbnail, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.categoryView = categoryView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.thumbnail = thumbnail;
        this.secondaryThumbnail = secondaryThumbnail;
    }
}
