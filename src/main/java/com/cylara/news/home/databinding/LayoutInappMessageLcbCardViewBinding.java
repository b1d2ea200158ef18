/*
 * Holds an Article and a card layout's thumbnail and liveText views; no fields are observed, so
 * rebinding follows only from setting the article or full invalidation.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;

public abstract class LayoutInappMessageLcbCardViewBinding extends ViewDataBinding {
  public Article mArticle;

  public final ThumbnailView thumbnail;

  public final TextView liveText;

  public LayoutInappMessageLcbCardViewBinding(Object _bindingComponent, View _root,
      ThumbnailView thumbnail, TextView liveText) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.liveText = liveText;
  }
}
