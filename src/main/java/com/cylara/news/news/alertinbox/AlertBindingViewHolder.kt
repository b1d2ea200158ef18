/*
 * Wraps an inflated data binding so the alert adapter can set the binding's variables directly
 * when it binds a row.
 */
package com.cylara.news.news.alertinbox

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.adapter.viewholder.BindingViewHolder

class AlertBindingViewHolder(val binding: ViewDataBinding, lifecycleOwner: LifecycleOwner) :
   BindingViewHolder(binding, lifecycleOwner)
