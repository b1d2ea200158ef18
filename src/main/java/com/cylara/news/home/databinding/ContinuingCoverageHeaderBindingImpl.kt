/*
 * Binds a DeescalatingHeader to a title view and a message view and makes the whole container
 * clickable. A tap passes the current header to the item click listener. The listener sets bit
 * 0x1, the header sets 0x2 and invalidateAll sets 0x4. executeBindings rewrites the texts under
 * mask 0x6 and attaches the click listener only under 0x4, because the listener is read at tap
 * time.
 */
package com.cylara.news.home.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.generated.callback.OnClickListener
import com.cylara.news.news.ui.model.DeescalatingHeader
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The root LinearLayout is not passed to the base class; init keeps it as containerLayout.
 */
class ContinuingCoverageHeaderBindingImpl private constructor(
  component: DataBindingComponent?, view: View, os: Array<Any>
) : ContinuingCoverageHeaderBinding(
  component, view, os[1] as TextView, os[2] as TextView
), OnClickListener.Listener {

  /**
   * Maps three views: the root container in slot 0 and the two text views.
   */
  constructor(view: View, component: DataBindingComponent?) : this(
    component, view, ViewDataBinding.mapBindings(component, view, 3, null, null)
  )

  var pendingFlags: Long = -1L

  val containerLayout: LinearLayout
  val headerClickListener: OnClickListener

  init {
    containerLayout = os[0] as LinearLayout
    this.containerLayout.tag = null
    this.titleView.tag = null
    this.messageView.tag = null
    setRootTag(view)

    headerClickListener = OnClickListener(this, 1)
    invalidateAll()
  }

  override fun invalidateAll() {

    synchronized(this) {
      pendingFlags = 0x0004L
    }
    requestRebind()
  }


  override fun hasPendingBindings() = synchronized(this) {
    pendingFlags != 0L
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      6 -> {
        header = variable as DeescalatingHeader?
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0002L
        }
        notifyPropertyChanged(6)
        super.requestRebind()

      }
      // Bit 0x1 is not part of either mask in executeBindings. A new listener takes effect at the
      // next tap without rewriting any view.
      11 -> {
        itemClickListener = variable as NewsFeedAdapter.OnItemClickListener?
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0001L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun _internalCallbackOnClick(sourceView: Int) {
    val spListener = itemClickListener
    val deescalatingHeader = header

    // The current header and listener are read at tap time. A null header or listener suppresses
    // the call.
    if (deescalatingHeader != null) spListener?.onItemClick(deescalatingHeader)
  }

  public override fun executeBindings() {
    var headerColorStyle: Int = 0
    var headerItemVisibility: Int = 0
    var headerTitle: String? = null
    var subHeaderTitle: String? = null
    var subHeaderVisibility: Int = 0
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = pendingFlags
      pendingFlags = 0
    }
    val header = this.header
    if (dirtyFlags and 0x0006L != 0L && header != null) {

      // An empty title hides the title view, and an empty eyebrow hides the message view. Each
      // check looks only at its own string.
      headerItemVisibility = if (header.title.isEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
      // Continuing coverage gets Heading3 and any other header gets Heading2. The style is applied
      // to the message view.
      headerColorStyle = if (header.isContinuingCoverage) {
        R.style.Heading3
      } else {
        R.style.Heading2
      }
      headerTitle = header.title
      subHeaderVisibility = if (header.eyebrow.isEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
      subHeaderTitle = header.eyebrow
    }
    if (dirtyFlags and 0x0004L != 0L) {
      containerLayout.setOnClickListener(headerClickListener)
    }
    if (dirtyFlags and 0x0006L != 0L) {
      TextViewBindingAdapter.setText(this.titleView, headerTitle)
      this.titleView.setVisibility(headerItemVisibility)
      TextViewBindingAdapter.setText(this.messageView, subHeaderTitle)
      this.messageView.setVisibility(subHeaderVisibility)
      // The style stays 0 when the header is null, and this check then skips setTextAppearance and
      // keeps the current appearance.
      if (headerColorStyle > 0) {
        this.messageView.setTextAppearance(headerColorStyle)
      }
    }
  }

}
