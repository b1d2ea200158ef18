package com.cylara.news.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;

/**
 * Binding shared by the onboarding layout variants, holding the pager, page indicator, button and
 * a dummy spacer view.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final MaterialButton button;

  public final View dummy;

  public final ConstraintLayout onboardingLayout;

  public final ArticlePageIndicator pageIndicator;

  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Passes 0 to the base constructor because no fields are observed; the same field set serves
   * every screen-size variant.
   */
  public ActivityOnboardingBinding(Object _bindingComponent, View _root,
      MaterialButton button, View dummy, ConstraintLayout onboardingLayout,
      ArticlePageIndicator pageIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.dummy = dummy;
    this.onboardingLayout = onboardingLayout;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }
}
