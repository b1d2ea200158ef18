/*
 * Holds an InAppMessage variable and the RecyclerView that lists messages for the messages layout;
 * the zero field count means no observable fields are tracked.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.news.ui.model.InAppMessage;

public abstract class LayoutInappMessagesBinding extends ViewDataBinding {
  public InAppMessage mInAppMessage;

  public final RecyclerView messageList;

  public LayoutInappMessagesBinding(Object _bindingComponent, View _root,
      RecyclerView messageList) {
    super(_bindingComponent, _root, 0);
    this.messageList = messageList;
  }
}
