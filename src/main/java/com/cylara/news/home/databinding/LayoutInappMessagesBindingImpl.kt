/*
 * Binds an InAppMessage to a RecyclerView of in-app messages. On first bind it creates the adapter
 * and the item spacing. On each rebind it rebuilds the item list from model.messages in a fixed
 * order: breaking items go first, exclusives go last, an alert goes after a leading breaking item,
 * and live games are appended. The adapter's topNewsInAppMessageFactory supplies the content ids
 * used to skip items. The model sets bit 0x1 and invalidateAll sets 0x2, and executeBindings acts
 * under mask 0x3 only when the model is non-null.
 */
package com.cylara.news.home.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.model.Article
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.news.topnews.InAppMessageAdapter
import com.cylara.news.news.topnews.InAppMessagesItemDecoration
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.news.ui.model.LiveGames
import com.cylara.news.ui.model.ListItemModel

class LayoutInappMessagesBindingImpl(
  bindingComponent: Any?, root: View, recyclerView: RecyclerView,
) :
  LayoutInappMessagesBinding(bindingComponent, root, recyclerView ) {

  /**
   * This starts at 0 because the primary constructor runs first. The private constructor then sets
   * it to -1 before invalidateAll narrows it to 0x2.
   */
  var pendingFlags: Long = 0

  /**
   * Maps a single view, and slot 0 is the RecyclerView itself, so the list is the layout's root.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view,
    ViewDataBinding.mapBindings(component, view, 1, null, null))

  private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(component, view,
    bindings[0] as RecyclerView) {
    pendingFlags = -1L
    messageList.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  override fun invalidateAll() {

    synchronized(this) {
      pendingFlags = 0x0002L
    }
    requestRebind()
  }


  override fun hasPendingBindings() = synchronized(this) {
    pendingFlags != 0L
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      10 -> {
        mInAppMessage = variable as InAppMessage?
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0001L
        }
        notifyPropertyChanged(10)
        super.requestRebind()

      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    var dataList: List<*>? = null
    var inAppMessagesListener: InAppMessageAdapter.InAppMessageListener? = null
    var preferenceManager: PreferenceStorage? = null
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = pendingFlags
      pendingFlags = 0
    }
    val model = this.mInAppMessage
    if (dirtyFlags and 0x0003L != 0L && model != null) {

      dataList = model.messages
      inAppMessagesListener = model.messageListener
      preferenceManager = model.preferenceStorage
    }
    if (dirtyFlags and 0x0003L != 0L && model != null) {
      // The adapter and decoration are created once per RecyclerView; a null model binds nothing.
      if (messageList.adapter == null) {
        // On the first bind the model must supply a non-null preferenceStorage and
        // messageListener, or the !! throws. Later binds keep the first adapter, together with the
        // storage and listener it was built with.
        messageList.adapter = InAppMessageAdapter(preferenceManager!!, inAppMessagesListener!!)
        messageList.addItemDecoration(InAppMessagesItemDecoration(dpToPx(12)))
      }
      val adapter = messageList.adapter as InAppMessageAdapter

      // The items are replaced with a new list on every rebind, so entries from the previous model
      // are dropped before re-sorting.
      adapter.items = ArrayList()
      // Elements that are not ListItemModel are skipped, and a null messages list makes the !!
      // throw.
      dataList!!.filterIsInstance<ListItemModel>().forEach {
        when (it) {
          is Article -> {
            // BREAKING holds the breaking-type items and BROADCAST holds alerts. An unknown kind or
            // breakingType string makes valueOf throw.
            when (Kind.valueOf(it.kind)) {
              Kind.BREAKING -> {
                when (BreakingType.valueOf(it.type)) {
                  BreakingType.BREAKING, BreakingType.BREAKING_EYEBROW,
                  BreakingType.WAR_TOP, BreakingType.SPECIAL_REPORTS -> {
                    with(adapter.topNewsInAppMessageFactory) {
                      // An item whose id equals the factory's current getPNHInAppMessageContent
                      // value is skipped. Otherwise removePNHMessage(0) runs and the item is
                      // inserted at index 0, ahead of the others.
                      if (getPNHInAppMessageContent() != it.networkObjectID) {
                        removePNHMessage(0)
                        adapter.items.add(0, it)
                      }
                    }
                  }
                  BreakingType.EXCLUSIVE, BreakingType.EXCLUSIVE_EYEBROW -> {
                    with(adapter.topNewsInAppMessageFactory) {
                      // Exclusive items are appended at the end, after the same id check against
                      // getBNHInAppMessageContentID.
                      if (getBNHInAppMessageContentID() != it.networkObjectID) {
                        removeBNHMessage(0)
                        adapter.items.add(adapter.items.size, it)
                      }
                    }
                  }
                  else -> return@forEach
                }
              }
              Kind.BROADCAST -> {
                with(adapter.topNewsInAppMessageFactory) {
                  if (getAlertInAppMessageContentId() != it.networkObjectID) {
                    removeAlertMessage(0)
                    val first = adapter.items.firstOrNull()
                    // an alert goes after a leading breaking item, otherwise first
                    val index = if (first is Article && InAppMessageAdapter.resolveViewType(first) == InAppMessageAdapter.BreakingContentType) 1 else 0
                    adapter.items.add(index, it)
                  }
                }
              }
              else -> return@forEach
            }
          }
          is LiveGames -> adapter.items.add(it)
        }
      }
      // A fresh copy is submitted, so the list handed to submitList is not the same object as
      // adapter.items, which the next rebind rebuilds.
      adapter.submitList(mutableListOf<ListItemModel>().apply { addAll(adapter.items) })
      // Clearing the animator on every bind turns off item change animations for this list.
      messageList.itemAnimator = null
    }
  }

}
