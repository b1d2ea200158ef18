/*
 * Holds the latest news screen's views (list, swipe-to-refresh wrapper, retry view and shimmer
 * placeholders) and inflates that layout with the data binding library. A subclass resolves the
 * views and passes them in once through the constructor.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentLatestNewsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final View shimmerLatestNews;

  @NonNull
  public final View shimmerLatestVideos;

  @NonNull
  public final NbcShimmerView shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameters put shimmerView third, ahead of the two placeholder views, and subclasses must
   * match this order rather than field order.
   */
  public FragmentLatestNewsBinding(Object _bindingComponent, View _root,
      RecyclerView list, RetryView retry, NbcShimmerView shimmerView, View shimmerLatestNews,
      View shimmerLatestVideos, SwipeRefreshLayout swipeRefreshLayout) {
    // Zero observable fields, so no change callbacks reach this binding.
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.retry = retry;
    this.shimmerLatestNews = shimmerLatestNews;
    this.shimmerLatestVideos = shimmerLatestVideos;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

    public static FragmentLatestNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLatestNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_latest_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
