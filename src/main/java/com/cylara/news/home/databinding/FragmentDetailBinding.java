/*
 * Exposes the views of the article detail screen as final fields and inflates the matching layout
 * through the data binding library. These are the header, close and share buttons, the pager with
 * its page indicator, the loading bar, the retry view and the bottom bar. A concrete subclass
 * finds the views in the inflated tree and passes them to the constructor, which stores each one
 * once.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout articleBottomView;

  @NonNull
  public final View articleHeader;

  @NonNull
  public final ViewPager2 articleViewPager;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ArticlePageIndicator pageIndicator;

  @NonNull
  public final View pullIndicator;

  @NonNull
  public final ImageView resetSize;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final ImageView share;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentDetailBinding(Object _bindingComponent, View _root,
      LinearLayout articleBottomView, View articleHeader, ViewPager2 articleViewPager,
      ImageView closeButton, View headerDivider, ProgressBar loading,
      ArticlePageIndicator pageIndicator, View pullIndicator, ImageView resetSize, RetryView retry,
      ImageView share) {
    // Zero observable fields are registered, so no field change callback ever reaches this
    // binding.
    super(_bindingComponent, _root, 0);
    this.articleBottomView = articleBottomView;
    this.articleHeader = articleHeader;
    this.articleViewPager = articleViewPager;
    this.closeButton = closeButton;
    this.headerDivider = headerDivider;
    this.loading = loading;
    this.pageIndicator = pageIndicator;
    this.pullIndicator = pullIndicator;
    this.resetSize = resetSize;
    this.retry = retry;
    this.share = share;
  }

    public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the detail layout and returns its binding. attachToRoot decides whether the new
        // view is added to root or only takes its layout parameters from root.
        return (FragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
