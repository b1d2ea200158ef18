/*
 * Declares the binding shared by the onboarding layout variants. It holds the root layout, a view
 * pager, a page indicator, a button and a spacer view, and it inflates the layout under an
 * optional parent with the default binding component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final MaterialButton button;

  /**
   * This is null in the default layout variant, whose implementation passes null here; the two
   * sw600dp variants supply a real view.
   */
  public final View dummy;

  public final ConstraintLayout onboardingLayout;

  public final ArticlePageIndicator pageIndicator;

  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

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

    /**
     * The caller chooses the parent and whether to attach, unlike the other screen bindings here,
     * which inflate with no parent.
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
