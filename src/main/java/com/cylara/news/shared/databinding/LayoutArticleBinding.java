/*
 * Holds the single RelativeLayout of the article layout as a final field and declares zero
 * observable local fields to the base binding.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutArticleBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RelativeLayout articleLayout;

  public LayoutArticleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      RelativeLayout articleLayout) {
    super(_bindingComponent, _root, 0);
    this.articleLayout = articleLayout;
  }
}
