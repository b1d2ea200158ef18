/*
 * Abstract holder for the header layout's SectionHeader variable; the subclass supplies views and
 * chooses how many fields to observe.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.model.SectionHeader;

public abstract class LatestHeaderBinding extends ViewDataBinding {
  public SectionHeader mHeader;

  public LatestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
