/*
 * Holds the tab bar layout's discover icon and tab layout; the zero field count means no
 * observable fields are watched.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabLayoutBinding extends ViewDataBinding {
  public final ImageView discoverIcon;

  public final TabLayout tabs;

  public HomeTabLayoutBinding(Object _bindingComponent, View _root,
      ImageView discoverIcon, TabLayout tabs) {
    super(_bindingComponent, _root, 0);
    this.discoverIcon = discoverIcon;
    this.tabs = tabs;
  }
}
