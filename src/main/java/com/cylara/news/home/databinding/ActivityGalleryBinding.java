/*
 * Declares the binding for the gallery screen layout. It holds the layout's fragment container and
 * inflates that layout with no parent, unattached, using the default binding component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class ActivityGalleryBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final FragmentContainerView galleryFragment;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityGalleryBinding(Object _bindingComponent, View _root,
      FragmentContainerView galleryFragment) {
    // No local observable fields are tracked, hence the count of 0.
    super(_bindingComponent, _root, 0);
    this.galleryFragment = galleryFragment;
  }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return (ActivityGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }
}
