/*
 * Data binding base class for a large video card. Its constructor keeps the views it is given, two
 * ThumbnailView slots among them. The listener and article fields hold the values a subclass binds
 * into those views.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

/**
 * Holds the views and the bound variables for a large video card: picture, duration, live label,
 * eyebrow, title, summary and time.
 */
public abstract class ContentCardVideoLargeBinding extends ViewDataBinding {
    public final ThumbnailView thumbnail;
    public final TextView titleView;
    /**
     * rootLayout is passed in as a constructor argument, not looked up, so it is whatever view the
     * caller supplies.
     */
    public final ConstraintLayout rootLayout;
    public final TextView eyebrowView;
    public final TextView summaryView;
    public final ThumbnailView secondaryThumbnail;
    public final TextView timeView;
    public final TextView durationView;
    public final TextView liveStreamView;

    /**
     * Both fields are null until assigned; this class reads neither of them.
     */
    public NewsFeedAdapter.OnItemClickListener itemClickListener;
    public Article article;

    /**
     * Views are taken by position; most parameters are TextView, so a call with arguments out of
     * order still compiles.
     */
    public ContentCardVideoLargeBinding(Object _bindingComponent, View _root, ThumbnailView thumbnail,
            TextView titleView, ConstraintLayout rootLayout, TextView eyebrowView, TextView summaryView,
            ThumbnailView secondaryThumbnail, TextView timeView, TextView durationView, TextView liveStreamView) {
        // The 0 tells the base class that this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.eyebrowView = eyebrowView;
        this.summaryView = summaryView;
        this.secondaryThumbnail = secondaryThumbnail;
        this.timeView = timeView;
        this.durationView = durationView;
        this.liveStreamView = liveStreamView;
    }
}
