/*
 * Holds an Article and the message text view of an in-app message layout, with no observed fields,
 * for a subclass to bind.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.model.Article;

public abstract class LayoutInappMessageViewBinding extends ViewDataBinding {
  public Article mArticle;

  public final TextView message;

  public LayoutInappMessageViewBinding(Object _bindingComponent, View _root,
      TextView message) {
    super(_bindingComponent, _root, 0);
    this.message = message;
  }
}
