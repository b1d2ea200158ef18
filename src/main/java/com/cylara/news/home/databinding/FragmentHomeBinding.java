/*
 * Exposes the home screen's views (bottom navigation, fragment container, retry view and root
 * layout) plus the bindings of two included layouts, search and shimmer, and holds the current
 * HomeUiModel. The subclass supplies the views and included bindings through the constructor. It
 * also implements setUiModel, which is how the model reaches the views.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylara.news.HomeUiModel;
import com.cylara.news.core.ui.view.RetryView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentHomeContainer;

  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final ShimmerHomeBinding shimmerHome;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RetryView retryView;

  /**
   * The last model passed to setUiModel. It is read when bindings execute and may be null.
   */
  public HomeUiModel mUiModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentHomeBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, FragmentContainerView fragmentHomeContainer,
      RetryView retryView, ConstraintLayout rootLayout, LayoutSearchBinding layoutSearch,
      ShimmerHomeBinding shimmerHome) {
    // Three local field slots: the subclass observes the shimmer binding, the ui model and the
    // search binding in slots 0, 1 and 2.
    super(_bindingComponent, _root, 3);
    this.bottomNavigation = bottomNavigation;
    this.fragmentHomeContainer = fragmentHomeContainer;
    this.retryView = retryView;
    this.rootLayout = rootLayout;
    this.layoutSearch = layoutSearch;
    this.shimmerHome = shimmerHome;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setUiModel(@Nullable HomeUiModel uiModel);

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
