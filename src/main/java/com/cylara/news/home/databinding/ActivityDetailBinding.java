package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for the detail screen layout; it exposes only the fragment container that hosts the
 * detail content.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final FragmentContainerView detailFragment;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Passes 0 to the base constructor because this layout observes no fields.
   */
  public ActivityDetailBinding(Object _bindingComponent, View _root,
      FragmentContainerView detailFragment) {
    super(_bindingComponent, _root, 0);
    this.detailFragment = detailFragment;
  }
}
