/*
 * Holds the gallery screen's views (pager, page indicator, page count text, share image, retry
 * view and toolbar) and inflates the gallery layout through the data binding library. Each field
 * is assigned once in the constructor, from views a subclass finds in the inflated tree.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ArticlePageIndicator pageIndicator;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final TextView textPageCount;

  @NonNull
  public final NbcMaterialToolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentGalleryBinding(Object _bindingComponent, View _root,
      ViewPager2 galleryViewPager, ImageView imgShare, ArticlePageIndicator pageIndicator,
      RetryView retry, TextView textPageCount, NbcMaterialToolbar toolbar) {
    // No observable fields are registered, so this binding never receives field change callbacks.
    super(_bindingComponent, _root, 0);
    this.galleryViewPager = galleryViewPager;
    this.imgShare = imgShare;
    this.pageIndicator = pageIndicator;
    this.retry = retry;
    this.textPageCount = textPageCount;
    this.toolbar = toolbar;
  }

    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return (FragmentGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
