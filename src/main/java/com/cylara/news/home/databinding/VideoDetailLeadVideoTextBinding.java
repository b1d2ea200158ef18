/*
 * Abstract binding for a video detail text block that exposes its title, subtitle, author, time,
 * image and container views. It carries an Article and a NewsFeedAdapter item-click listener, and
 * a subclass implements the abstract setters that assign both.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;

public abstract class VideoDetailLeadVideoTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ConstraintLayout container;
    public final TextView subtitleView;
    public final ShapeableImageView imageView;
    public final TextView authorView;
    public final TextView timeView;
    public Article article;
    public NewsFeedAdapter.OnItemClickListener listener;

    public VideoDetailLeadVideoTextBinding(Object _bindingComponent, View _root, TextView titleView, ConstraintLayout container, TextView subtitleView, ShapeableImageView imageView, TextView authorView, TextView timeView) {
        // Zero observed fields are reserved, so this base watches neither the article nor the
        // listener for changes.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.authorView = authorView;
        this.timeView = timeView;
    }

    public abstract void setArticle(Article article);


    public abstract void setListener(NewsFeedAdapter.OnItemClickListener listener);

}
