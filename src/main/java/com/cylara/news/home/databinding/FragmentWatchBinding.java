/*
 * Declares the typed view holder for the watch screen layout: it keeps references to a compose
 * host, a drawee image view, a fragment container, a retry view and the included shimmer binding,
 * and its static inflate method builds a concrete binding from the watch layout resource through
 * the data binding library's default component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylara.news.core.ui.view.RetryView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentWatchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ComposeView composeView;

  public final SimpleDraweeView player;

  public final FragmentContainerView fragmentContainer;

  public final RetryView retryView;

  public final ShimmerFastBinding shimmerFast;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentWatchBinding(Object _bindingComponent, View _root,
      ComposeView composeView, SimpleDraweeView player, FragmentContainerView fragmentContainer,
      RetryView retryView, ShimmerFastBinding shimmerFast) {
    // The count of one tells the base class to observe one local field, which the concrete class
    // uses for the included shimmer binding.
    super(_bindingComponent, _root, 1);
    this.composeView = composeView;
    this.player = player;
    this.fragmentContainer = fragmentContainer;
    this.retryView = retryView;
    this.shimmerFast = shimmerFast;
  }

    public static FragmentWatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
