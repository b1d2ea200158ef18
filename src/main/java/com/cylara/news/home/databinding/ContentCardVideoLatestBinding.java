/*
 * Data binding base class for a video card in the latest-videos timeline. The constructor keeps
 * its views, including a CheckBox and overlay and timeline views typed only as View. The article
 * and onItemClickListener fields carry the bound values.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

/**
 * Holds the views and the bound variables for a video card of the latest-videos timeline: the
 * timeline mark, picture, title, time and play duration.
 */
public abstract class ContentCardVideoLatestBinding extends ViewDataBinding {
    public final TextView playDurationView;
    public final View horizontalDivider;
    public final ThumbnailView thumbnailView;
    public final TextView timeStampView;
    public final View timelineBottom;
    public final CheckBox checkBox;
    public final View overlayView;
    public final TextView titleView;

    /**
     * Both fields are null until assigned; nothing in this class writes them.
     */
    public Article article;
    public NewsFeedAdapter.OnItemClickListener onItemClickListener;

    /**
     * Views are taken by position; the plain View parameters share a type, so swapping them still
     * compiles.
     */
    public ContentCardVideoLatestBinding(Object _bindingComponent, View _root, TextView playDurationView,
            View horizontalDivider, ThumbnailView thumbnailView, TextView timeStampView, View timelineBottom,
            CheckBox checkBox, View overlayView, TextView titleView) {
        // The 0 is the number of observable fields this binding watches, so it watches none.
        super(_bindingComponent, _root, 0);
        this.playDurationView = playDurationView;
        this.horizontalDivider = horizontalDivider;
        this.thumbnailView = thumbnailView;
        this.timeStampView = timeStampView;
        this.timelineBottom = timelineBottom;
        this.checkBox = checkBox;
        this.overlayView = overlayView;
        this.titleView = titleView;
    }
}
