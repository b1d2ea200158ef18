/*
 * Shows alert rows and an optional ad slot in a RecyclerView. Each item's layoutId serves as its
 * view type, so onCreateViewHolder inflates that layout through data binding. The box-ad layout
 * gets an AdViewHolder, which is handed the shared adView at bind time. Every other layout gets an
 * AlertBindingViewHolder whose binding receives the model and the click listener. The caller must
 * set adView before ad rows bind, or null is passed to bindAdView.
 */
package com.cylara.news.news.alertinbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.ArticleDiffUtils
import com.cylara.news.adapter.viewholder.AdViewHolder
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.news.ui.model.AlertMessage
import com.cylara.news.shared.databinding.LayoutBoxAdBinding
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcAdView
import com.nbcuni.telemundostation.tlmd48.R

class AlertInboxAdapter(
  private val onItemClickListener: OnItemClickListener,
  private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<ListItemModel, RecyclerView.ViewHolder>(
  ArticleDiffUtils()
) {

  var adView: NbcAdView? = null

  /**
   * Made public because ListAdapter.getItem is protected, so code outside the adapter can read
   * rows by position.
   */
  public override fun getItem(position: Int): ListItemModel {
    return super.getItem(position)
  }

  override fun getItemViewType(position: Int): Int {
    return getItem(position).layoutId
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as BindingViewHolder).let {
      val model = getItem(position)

      // Ad rows skip model binding and only receive the adView reference.
      if (it is AdViewHolder) {
        it.bindAdView(adView)
        return@let
      }

      // Any non-ad holder is cast to AlertBindingViewHolder, so any other BindingViewHolder
      // subtype would throw ClassCastException here.
      val alertItem = holder as AlertBindingViewHolder

      alertItem.binding.apply {
        // The model's itemType is used as the binding variable id for the model itself.
        setVariable(model.itemType, model)
        // Binding variable id of the click listener
        setVariable(11, onItemClickListener)
        // Forces the bindings to apply now, so a recycled row shows the new model at once.
        executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      LayoutInflater.from(parent.context),
      viewType,
      parent,
      false
    )

    // The cast to LayoutBoxAdBinding holds because viewType is exactly the layout that was just
    // inflated.
    if (viewType == R.layout.layout_box_ad) {
      return AdViewHolder(binding as LayoutBoxAdBinding, lifecycleOwner)
    }

    return AlertBindingViewHolder(binding, lifecycleOwner)
  }

  /**
   * Callbacks for tapping or deleting an alert row, handed to each row's binding.
   */
  interface OnItemClickListener {

    fun onItemClick(alertMessage: AlertMessage)

    fun onItemDelete(alertMessage: AlertMessage)
  }
}
