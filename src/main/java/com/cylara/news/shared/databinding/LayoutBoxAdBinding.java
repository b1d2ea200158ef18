/*
 * Holds the single RelativeLayout of the box-ad layout as a final field and tells the base binding
 * to watch no observable fields.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBoxAdBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RelativeLayout adLayout;

  public LayoutBoxAdBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      RelativeLayout adLayout) {
    super(_bindingComponent, _root, 0);
    this.adLayout = adLayout;
  }
}
