/*
 * Holds the view references and two variables, an article and an item click listener, for an
 * extra-large content card, and leaves the binding to a subclass. The constructor registers no
 * observed local fields with ViewDataBinding.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class ContentCardXlargeBinding extends ViewDataBinding {
    // Views
    public final ImageView imageView;
    public final ThumbnailView primaryThumbnail;
    public final TextView headlineView;
    public final TextView subtitleView;
    public final TextView timestampView;
    public final ThumbnailView secondaryThumbnail;
    public final TextView badgeView;
    // Variables
    public Article article;
    public NewsFeedAdapter.OnItemClickListener itemClickListener;

    /**
     * Unlike the other bindings here, this constructor takes the root view first and the component
     * object last. Its parameter order also differs from the field order, and the two
     * ThumbnailView parameters sit side by side, so callers must match them with care.
     */
    public ContentCardXlargeBinding(View root, ImageView imageView,
                                    TextView headlineView, TextView subtitleView,
                                    TextView timestampView, TextView badgeView,
                                    ThumbnailView primaryThumbnail, ThumbnailView secondaryThumbnail,
                                    Object localize) {
        super(localize, root, 0);
        this.imageView = imageView;
        this.primaryThumbnail = primaryThumbnail;
        this.headlineView = headlineView;
        this.subtitleView = subtitleView;
        this.timestampView = timestampView;
        this.secondaryThumbnail = secondaryThumbnail;
        this.badgeView = badgeView;
    }
}
