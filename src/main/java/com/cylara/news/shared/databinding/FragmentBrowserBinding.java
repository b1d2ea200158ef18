/*
 * Binding base for the browser screen, exposing its toolbar, divider and web view; the static
 * inflate method builds it from the fragment_browser layout with the default binding component.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.cylara.news.ui.view.NbcWebView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final NbcMaterialToolbar toolbar;

  public final View toolbarDivider;

  public final NbcWebView webView;

  static {
    // Matches the zero observable-field count passed to the super constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentBrowserBinding(Object _bindingComponent, View _root,
      NbcMaterialToolbar toolbar, View toolbarDivider, NbcWebView webView) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.webView = webView;
  }

  /**
   * The attachToRoot flag decides whether the inflated layout is added to root, as with
   * LayoutInflater.inflate.
   */
  public static FragmentBrowserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
