/*
 * Holds the views of a carousel video card as fields filled once by the constructor. It also holds
 * the article and click listener variables, which stay null until something assigns them.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

/**
 * Base binding for one video card of a carousel, exposing the views bound from the article and
 * the click listener it reports to.
 */
public abstract class ContentCardVideoCarouselItemBinding extends ViewDataBinding {

    /**
     * These fields are final and set only in the constructor, so each one points at the same view
     * for the binding's life.
     */
    public final ConstraintLayout rootLayout;
    public final ThumbnailView dartPixelView;
    public final TextView durationText;
    public final TextView titleText;
    public final TextView liveBadge;
    public final ImageView playIcon;
    public final TextView eyebrowLabel;
    public final ThumbnailView thumbnailView;
    public final TextView timestampText;
    /**
     * Public and not final. Nothing in this class sets them, so they are null until code outside
     * it assigns them.
     */
    public Article article;
    public NewsFeedAdapter.OnItemClickListener onItemClickListener;

    public ContentCardVideoCarouselItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            ThumbnailView dartPixelView, TextView durationText, TextView titleText, TextView liveBadge,
            ImageView playIcon, TextView eyebrowLabel, ThumbnailView thumbnailView, TextView timestampText) {
        // The 0 is ViewDataBinding's local field count, so this binding observes no fields of its
        // own.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.dartPixelView = dartPixelView;
        this.durationText = durationText;
        this.titleText = titleText;
        this.liveBadge = liveBadge;
        this.playIcon = playIcon;
        this.eyebrowLabel = eyebrowLabel;
        this.thumbnailView = thumbnailView;
        this.timestampText = timestampText;
    }
}
