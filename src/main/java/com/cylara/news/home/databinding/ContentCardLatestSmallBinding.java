/*
 * Data binding base class for a small card in the latest-news timeline. The constructor stores
 * each view, including horizontalDivider, timelineBottom and firstPostView, which are typed only
 * as View. Two public fields hold the item click listener and the article.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;

/**
 * Holds the views and the bound variables for a small card of the latest-news timeline: the
 * timeline mark, eyebrow, title, time, duration and link-out icon.
 */
public abstract class ContentCardLatestSmallBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView durationView;
    public final View horizontalDivider;
    public final TextView eyebrowView;
    public final TextView timeView;
    public final View timelineBottom;
    public final CheckBox checkBox;
    public final View firstPostView;
    public final TextView titleView;

    /**
     * Both fields are null until assigned; nothing in this class sets them.
     */
    public NewsFeedAdapter.OnItemClickListener itemClickListener;
    public Article article;

    /**
     * Views are taken by position; the three plain View parameters share a type, so swapping them
     * still compiles.
     */
    public ContentCardLatestSmallBinding(Object _bindingComponent, View _root, ImageView imageView,
            TextView durationView, View horizontalDivider, TextView eyebrowView, TextView timeView,
            View timelineBottom, CheckBox checkBox, View firstPostView, TextView titleView) {
        // The 0 says this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.durationView = durationView;
        this.horizontalDivider = horizontalDivider;
        this.eyebrowView = eyebrowView;
        this.timeView = timeView;
        this.timelineBottom = timelineBottom;
        this.checkBox = checkBox;
        this.firstPostView = firstPostView;
        this.titleView = titleView;
    }
}
