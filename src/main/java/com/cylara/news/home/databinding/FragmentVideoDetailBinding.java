/*
 * Declares the view handles and two bindable values, an article and an item click listener, for
 * every layout variant of the video detail screen. Subclasses fill the final view fields from the
 * mapped view tree and implement both setters. inflate returns whichever subclass matches the
 * layout resource resolved for the current configuration.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Subclasses read this field in executeBindings. It is assigned only through
     * setItemClickListener.
     */
    public NewsFeedAdapter.OnItemClickListener mItemClickListener;
    /**
     * Holds the last article given to setArticle, or null before the first call.
     */
    public Article mArticle;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentVideoDetailBinding(Object _bindingComponent, View _root
        , View background, ConstraintLayout featuredVideoContainer, LeadMediaLayout leadVideo
        , VideoDetailLeadVideoTextBinding videoDetailWebview, RecyclerView videosRecycleView
        ) {
        // The 1 is the count of observed local fields. That field is the included lead-text
        // binding, which subclasses handle as local field 0 in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.background = background;
        this.featuredVideoContainer = featuredVideoContainer;
        this.leadVideo = leadVideo;
        this.videoDetailWebview = videoDetailWebview;
        this.videosRecycleView = videosRecycleView;
    }
    public final View background;
    public final ConstraintLayout featuredVideoContainer;
    public final LeadMediaLayout leadVideo;
    public final VideoDetailLeadVideoTextBinding videoDetailWebview;
    public final RecyclerView videosRecycleView;
    public abstract void setItemClickListener(NewsFeedAdapter.OnItemClickListener itemClickListener);
    public abstract void setArticle(Article article);

    public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default binding component is passed on, so any binding adapters it supplies apply to
        // the created subclass. The cast to this base type holds for every variant.
        return (FragmentVideoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
