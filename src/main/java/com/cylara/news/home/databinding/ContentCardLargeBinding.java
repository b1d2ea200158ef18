/*
 * Data binding base class for the large feed card. Its constructor stores the views found in the
 * layout, and two public fields carry the click listener and the article for a subclass to bind.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

/**
 * Holds the views and the bound variables for a large card: picture, eyebrow, title, subtitle,
 * time, link-out icon and play duration.
 */
public abstract class ContentCardLargeBinding extends ViewDataBinding {
    public final ImageView linkoutIcon;
    public final ThumbnailView largeImage;
    public final TextView playDuration;
    public final TextView title;
    public final TextView eyebrow;
    public final TextView subtitle;
    public final ThumbnailView thumbnail;
    public final TextView timeStamp;

    /**
     * Both fields are null until assigned; nothing in this class sets them.
     */
    public NewsFeedAdapter.OnItemClickListener mListener;
    public Article mArticle;

    /**
     * Views are taken by position, so swapping two TextView arguments compiles and silently binds
     * the wrong views.
     */
    public ContentCardLargeBinding(Object _bindingComponent, View _root, ImageView linkoutIcon,
            ThumbnailView largeImage, TextView playDuration, TextView title, TextView eyebrow, TextView subtitle,
            ThumbnailView thumbnail, TextView timeStamp) {
        // The third argument, 0, says this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.linkoutIcon = linkoutIcon;
        this.largeImage = largeImage;
        this.playDuration = playDuration;
        this.title = title;
        this.eyebrow = eyebrow;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.timeStamp = timeStamp;
    }
}
