/*
 * Declares the single see-more layout of a video carousel call-to-action, plus the video model and
 * item click listener that the implementation sets through setVariable and reads on tap.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.news.ui.model.VideoCarouselCta;

public abstract class SeeMoreCtaBinding extends ViewDataBinding {
    public VideoCarouselCta mVideo;
    public NewsFeedAdapter.OnItemClickListener mItemClickListener;
    public final LinearLayout seeMoreLayout;

    public SeeMoreCtaBinding(Object _bindingComponent, View _root
        , LinearLayout seeMoreLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.seeMoreLayout = seeMoreLayout;
    }
}
