/*
 * Backs the search-bar layout, which has no binding expressions: executeBindings only resets
 * dirtyFlags, onFieldChange never reacts, and setVariable reports success for any id without
 * storing a value. Construction maps four slots, clears the root's tag and requests a rebind
 * through invalidateAll.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutSearchBarBindingImpl extends LayoutSearchBarBinding {

  /**
   * Ids of the three views placed in slots 1 to 3 of the bindings array.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.searchIcon, 1);
    viewsWithIds.put(R.id.searchView, 2);
    viewsWithIds.put(R.id.closeIcon, 3);
  }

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
      // The invalidate bit here is 0x1; any non-zero value just keeps hasPendingBindings true
      // until the next pass.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true whatever the id or value.
    boolean variableSet = true;
    return variableSet;
  }

  public LayoutSearchBarBindingImpl(Object bindingComponent, View root, ImageView searchIcon,
      AppCompatEditText searchView) {
    super(bindingComponent, root, searchIcon, searchView);
  }

  public LayoutSearchBarBindingImpl(DataBindingComponent component, View view) {
    // Four slots: slot 0 is the root LinearLayout, and slots 1 to 3 follow viewsWithIds.
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, null,
        LayoutSearchBarBindingImpl.viewsWithIds));
  }

  private LayoutSearchBarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    this(component, view, (ImageView) bindings[3], (AppCompatEditText) bindings[2]);
    LayoutSearchBarBindingImpl binding = this;
    ImageView searchIcon = (ImageView) bindings[1];
    binding.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
  }

}
