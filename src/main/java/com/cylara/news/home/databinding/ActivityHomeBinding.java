/*
 * Declares the binding for the home screen layout. It exposes the root constraint layout and the
 * fragment container inside it, and inflates that layout unattached with the default binding
 * component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final FragmentContainerView homeContainer;

  public final ConstraintLayout homeLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityHomeBinding(Object _bindingComponent, View _root,
      FragmentContainerView homeContainer, ConstraintLayout homeLayout) {
    // One local observable field slot is reserved, and the implementation's onFieldChange reacts
    // only to local field 0.
    super(_bindingComponent, _root, 1);
    this.homeContainer = homeContainer;
    this.homeLayout = homeLayout;
  }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, DataBindingUtil.getDefaultComponent());
    }
}
