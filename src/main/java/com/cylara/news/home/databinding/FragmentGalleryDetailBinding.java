/*
 * Holds the views of a single gallery slide and inflates that layout through the data binding
 * library. These are a zoomable image, a title, an expandable description and a photo credit,
 * inside a constraint layout root. The constructor stores each view once.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.frescoZoom.NbcZoomableDraweeView;
import com.cylara.news.core.ui.view.ExpandableTextView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentGalleryDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final NbcZoomableDraweeView imgMap;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ExpandableTextView textDescription;

  @NonNull
  public final TextView textPhotoCredit;

  @NonNull
  public final TextView textTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order: the root layout comes first, then the image,
   * description, title and credit, and subclasses must pass views in this order.
   */
  public FragmentGalleryDetailBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, NbcZoomableDraweeView imgMap, ExpandableTextView textDescription,
      TextView textTitle, TextView textPhotoCredit) {
    // Zero observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.imgMap = imgMap;
    this.root = root;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textPhotoCredit = textPhotoCredit;
  }

    public static FragmentGalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentGalleryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
