/*
 * Holds the views and variables shared by the recommendation video card layouts: an Article, a
 * click listener, and references to title, subtitle, image, action, thumbnail, label and root
 * views. Each layout's implementation fills only the views that layout has.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class RecommendationVideoCardBinding extends ViewDataBinding {
    public Article mArticle;
    public NewsFeedAdapter.OnItemClickListener mItemClickListener;
    /**
     * These view fields are not marked non-null, and an implementation may pass null for views its
     * layout lacks.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView actionView;
    public final ThumbnailView thumbnailView;
    public final TextView labelView;
    /**
     * The root layout is always present and is the target for clicks on the whole card.
     */
    @NonNull
    public final View rootLayout;

    public RecommendationVideoCardBinding(Object _bindingComponent, View _root,
                                          TextView titleView, TextView subtitleView, ImageView imageView, TextView actionView,
                                          ThumbnailView thumbnailView, TextView labelView, View rootLayout) {
        // The 0 means no observed fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.actionView = actionView;
        this.thumbnailView = thumbnailView;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }
}
