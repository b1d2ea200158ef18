/*
 * Binding base for a layout holding a single ComposeView and no binding variables; the zero passed
 * to the super constructor means it tracks no observable fields.
 */
package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBasicViewBinding extends ViewDataBinding {
  /**
   * The view to add composables too.
   */
  public final ComposeView composeView;

  public ComposeBasicViewBinding(Object _bindingComponent, View _root, ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
