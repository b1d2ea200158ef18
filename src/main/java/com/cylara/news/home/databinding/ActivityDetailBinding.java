/*
 * Declares the binding for the detail screen layout. It keeps a reference to the fragment
 * container from that layout and inflates the layout through the binding library with no parent
 * view, unattached, using the default binding component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class ActivityDetailBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final FragmentContainerView detailFragment;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityDetailBinding(Object _bindingComponent, View _root,
      FragmentContainerView detailFragment) {
    // Zero local observable fields are passed, so no field listeners are tracked for this binding.
    super(_bindingComponent, _root, 0);
    this.detailFragment = detailFragment;
  }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return (ActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
