/*
 * Backs the article layout without expressions: setVariable accepts an Article under id 3 and
 * discards it, and executeBindings only clears the pending flags. The constructor maps one slot,
 * the root RelativeLayout, resets its tag and marks the binding invalid.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.model.Article;

public class LayoutArticleBindingImpl extends LayoutArticleBinding {

  /**
   * Set to all bits during construction and to 0x2 by invalidateAll, then zero once a pass has
   * run.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 3 returns true; every other id returns false.
    if (3 == variableId) {
      // The article is accepted but nothing in this layout is bound to it
      Article article = (Article) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public LayoutArticleBindingImpl(Object bindingComponent, View root, RelativeLayout articleLayout) {
    super(bindingComponent, root, articleLayout);
  }

  public LayoutArticleBindingImpl(DataBindingComponent component, View view) {
    // A single slot and no id map: slot 0 is the root view, which becomes articleLayout.
    this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
  }

  private LayoutArticleBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    this(component, view, (RelativeLayout) bindings[0]);
    LayoutArticleBindingImpl binding = this;
    // invalidateAll right after overwrites this with 0x2 and requests the first rebind.
    binding.dirtyFlags = -1L;
    binding.articleLayout.setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
  }

}
