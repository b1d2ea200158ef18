/*
 * Abstract holder for a live-stream feed card. It keeps typed references to the card's duration,
 * time, title, source and thumbnail views, plus the listener and article variables that a subclass
 * binds into them, and it passes 0 to ViewDataBinding as the count of observed fields.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class ContentCardLiveStreamItemBinding extends ViewDataBinding {
    public final TextView durationView;
    public final TextView timeView;
    public final TextView titleView;
    public final ThumbnailView thumbnail;

    public final TextView sourceView;

    /**
     * Plain fields: assigning them directly sets no dirty bit and schedules no rebind by itself.
     */
    public NewsFeedAdapter.OnItemClickListener itemClickListener;
    public Article article;

    public ContentCardLiveStreamItemBinding(Object _bindingComponent, View _root, TextView durationView, TextView timeView, TextView titleView, ThumbnailView thumbnail, TextView sourceView) {
        super(_bindingComponent, _root, 0);
        this.durationView = durationView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.thumbnail = thumbnail;
        this.sourceView = sourceView;
    }
}
