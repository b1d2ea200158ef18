/*
 * Holds the search icon and the editable search field of the search-bar layout as final fields;
 * the base binding is told to watch no observable fields.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchBarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchView;

  public LayoutSearchBarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      ImageView searchIcon, AppCompatEditText searchView) {
    super(_bindingComponent, _root, 0);
    this.searchIcon = searchIcon;
    this.searchView = searchView;
  }
}
