/*
 * Holds direct references to the views of the debug settings layout (an app version text, a
 * container frame, a toolbar and a divider) and inflates that layout through the data binding
 * library. The fields are set once in the constructor, and the concrete subclass supplies them
 * from the inflated view tree.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentDebugSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout debugContainer;

  @NonNull
  public final NbcMaterialToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentDebugSettingsBinding(Object _bindingComponent, View _root,
      TextView appVersion, FrameLayout debugContainer, NbcMaterialToolbar toolbar, View toolbarDivider) {
    // The zero tells the base binding that this layout has no observable fields, so no change
    // listeners are set up for it.
    super(_bindingComponent, _root, 0);
    this.appVersion = appVersion;
    this.debugContainer = debugContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

    public static FragmentDebugSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDebugSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
