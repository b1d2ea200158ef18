/*
 * Backs the box-ad layout without expressions: setVariable takes an Ads model under id 1 and drops
 * it, executeBindings just resets dirtyFlags, and hasPendingBindings reports whether they are
 * non-zero. Construction maps one slot, the root RelativeLayout, clears its tag and calls
 * invalidateAll.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.model.Ads;

public class LayoutBoxAdBindingImpl extends LayoutBoxAdBinding {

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
    // Only id 1 is reported as set; other ids return false and change nothing.
    if (1 == variableId) {
      // The ads model is accepted but nothing in this layout is bound to it
      Ads ads = (Ads) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public LayoutBoxAdBindingImpl(Object bindingComponent, View root, RelativeLayout adLayout) {
    super(bindingComponent, root, adLayout);
  }

  public LayoutBoxAdBindingImpl(DataBindingComponent component, View view) {
    // One slot and no id map: the root view fills slot 0 and becomes adLayout.
    this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
  }

  private LayoutBoxAdBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    this(component, view, (RelativeLayout) bindings[0]);
    LayoutBoxAdBindingImpl binding = this;
    binding.dirtyFlags = -1L;
    binding.adLayout.setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
  }

}
