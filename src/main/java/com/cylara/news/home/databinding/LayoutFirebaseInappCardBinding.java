/*
 * Declares the view holder for a message card layout with a close icon, an indicator view, two
 * buttons, a title and a subtitle, plus the Card it shows. Subclasses implement setCard, and the
 * static inflate creates a card view with no parent, not attached, using the default binding
 * component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.firebase.inAppMessage.Card;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutFirebaseInappCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public Card mCard;

  public final ImageView closeIcon;

  public final View indicator;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextView title;

  public final TextView subtitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public LayoutFirebaseInappCardBinding(Object _bindingComponent, View _root,
      ImageView closeIcon, View indicator, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.closeIcon = closeIcon;
    this.indicator = indicator;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Each subclass shown stores the card and schedules a rebind; the card's texts drive the text
   * and visibility of four views.
   */
  public abstract void setCard(Card card);

  public static LayoutFirebaseInappCardBinding inflate(LayoutInflater inflater) {
    return (LayoutFirebaseInappCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_firebase_inapp_card, null, false, DataBindingUtil.getDefaultComponent());
  }
}
