/*
 * Declares the alert header row binding: a single text view and the header model it shows, which
 * starts null.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.model.AlertHeader;

public abstract class AlertCardHeaderBinding extends ViewDataBinding {

  public final TextView headerText;

  public AlertHeader mAlertHeader;

  public AlertCardHeaderBinding(Object _bindingComponent, View _root, TextView headerText) {
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
  }
}
