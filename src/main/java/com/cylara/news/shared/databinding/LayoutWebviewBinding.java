/*
 * Abstract binding for a layout whose only exposed view is a FrameLayout, and which observes no
 * fields (count 0).
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutWebviewBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  public LayoutWebviewBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
  }
}
