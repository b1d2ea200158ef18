/*
 * Holds the news screen's views and inflates the news layout through the data binding library.
 * These are the app bar, toolbar, tab layout binding, view pager, separator and content
 * coordinator. Four fields are nullable (outer coordinator, drawer, navigation view and root
 * layout), so callers must check them before use. The constructor stores each view once.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.cylara.news.ui.view.NbcDrawerLayout;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @Nullable
  public final CoordinatorLayout coordinatorLayout;

  @Nullable
  public final NbcDrawerLayout drawerLayout;

  @Nullable
  public final NavigationView navigationView;

  @NonNull
  public final View separatorView;

  /**
   * This is an included layout's binding, not a plain view.
   */
  @NonNull
  public final HomeTabLayoutBinding tabLayoutBinding;

  @NonNull
  public final NbcMaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Nullable
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order. For example, coordinatorLayout comes before
   * contentCoordinator and separatorView before navigationView, and subclasses must pass views in
   * this order.
   */
  public FragmentNewsBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      CoordinatorLayout contentCoordinator, NbcDrawerLayout drawerLayout,
      View separatorView, NavigationView navigationView, ConstraintLayout rootLayout,
      HomeTabLayoutBinding tabLayoutBinding, NbcMaterialToolbar toolbar, ViewPager2 viewPager) {
    // One local field slot, so a subclass can observe one object for change callbacks.
    super(_bindingComponent, _root, 1);
    this.appBarLayout = appBarLayout;
    this.contentCoordinator = contentCoordinator;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.separatorView = separatorView;
    this.navigationView = navigationView;
    this.rootLayout = rootLayout;
    this.tabLayoutBinding = tabLayoutBinding;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
