/*
 * Binding base for a video carousel card: it holds the card's RecyclerView and two binding
 * variables, the VideoCarousel to show and the NewsFeedAdapter click listener, with no observable
 * fields registered.
 */
package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.ui.model.VideoCarousel;

public abstract class ContentCardVideoCarouselBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public VideoCarousel mVideoCarousel;

  public NewsFeedAdapter.OnItemClickListener mOnItemClickListener;

  public ContentCardVideoCarouselBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
