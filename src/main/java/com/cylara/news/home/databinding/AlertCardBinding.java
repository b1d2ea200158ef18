/*
 * Declares the alert card binding. It holds the card, icon, title, body and time text views, plus
 * the listener and alert message variables, which start null.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cylara.news.news.alertinbox.AlertInboxAdapter;
import com.cylara.news.news.ui.model.AlertMessage;

public abstract class AlertCardBinding extends ViewDataBinding {

  public final MaterialCardView card;

  public final ImageView icon;

  public final TextView title;

  public final TextView body;

  public final TextView timeText;

  public AlertInboxAdapter.OnItemClickListener mItemClickListener;

  public AlertMessage mAlertMessage;

  public AlertCardBinding(Object _bindingComponent, View _root, MaterialCardView card,
      ImageView icon, TextView title, TextView body, TextView timeText) {
    // One local observable field slot is reserved for the implementing subclass.
    super(_bindingComponent, _root, 1);
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.body = body;
    this.timeText = timeText;
  }
}
