/*
 * Binds one AlertMessage to an alert card: the title, the tag text in the body view and the
 * relative time, each coloured by the read state and the tag. A tap on the card reports the
 * message to onItemClick, and a tap on the icon reports it to onItemDelete. Setters and
 * field-change callbacks only set bits in pendingFlags and request a rebind. executeBindings then
 * takes those bits under the lock, clears them and writes only the views that the bits cover. Bit
 * 0x1 is the message, 0x2 the listener and 0x4 a full invalidation.
 */
package com.cylara.news.home.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.cylara.news.home.generated.callback.OnClickListener
import com.cylara.news.news.alertinbox.AlertInboxAdapter
import com.cylara.news.news.ui.model.AlertMessage
import com.nbcuni.telemundostation.tlmd48.R
import java.util.Locale

/**
 * The base class receives the mapped views in its own argument order, so each os index must match
 * the slot that mapBindings filled for that view.
 */
class AlertCardBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any>) :
  AlertCardBinding(
    component, view, os[0] as MaterialCardView, os[4] as ImageView, os[2] as TextView,
    os[1] as TextView, os[3] as TextView
  ), OnClickListener.Listener {

  /**
   * The call maps six views; sViewsWithIds sends contentLayout to slot 5, next to the views that
   * already sit at slots 0 to 4.
   */
  constructor(view: View, component: DataBindingComponent?) : this(
    component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
  )

  /**
   * Starts at -1, so every bit is set until init calls invalidateAll, which replaces the value
   * with 0x4.
   */
  var pendingFlags: Long = -1L

  /**
   * Ids 1 and 2 come back as sourceView in _internalCallbackOnClick, which picks the click action
   * by that id.
   */
  val primaryClickListener: OnClickListener
  val secondaryClickListener: OnClickListener

  init {
    // The cast only checks that slot 5 holds a ConstraintLayout; the binding never writes to that
    // view.
    os[5] as ConstraintLayout // the content layout is mapped but not bound
    this.card.tag = null
    this.icon.tag = null
    this.title.tag = null
    this.body.tag = null
    this.timeText.tag = null
    setRootTag(view)

    primaryClickListener = OnClickListener(this, 1)
    secondaryClickListener = OnClickListener(this, 2)
    invalidateAll()
  }

  /**
   * This assigns 0x4 rather than OR-ing it in. That is enough, because executeBindings treats 0x4
   * as a reason to rewrite every view.
   */
  override fun invalidateAll() {

    synchronized(this) {
      pendingFlags = 0x0004L
    }
    requestRebind()
  }


  override fun hasPendingBindings() = synchronized(this) {
    pendingFlags != 0L
  }

  /**
   * Returns false for any id other than 14 or 11, so the caller can tell that the variable is not
   * used by this layout.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      14 -> {
        val message = variable as AlertMessage?
        updateRegistration(0, message)
        mAlertMessage = message
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0001L
        }
        notifyPropertyChanged(14)
        super.requestRebind()

      }
      // The listener is only read at tap time, so bit 0x2 is set here but no block in
      // executeBindings depends on it.
      11 -> {
        mItemClickListener = variable as AlertInboxAdapter.OnItemClickListener?
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0002L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  /**
   * Only the message registered in slot 0 is observed, so changes that arrive from any other slot
   * are ignored.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    return onChangeAlert(`object` as AlertMessage?, fieldId)
  }

  private fun onChangeAlert(alert: AlertMessage?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0001L
        }
        return true
      }
    }
    return false
  }

  /**
   * Nothing is called when the listener or the message is null at tap time.
   */
  override fun _internalCallbackOnClick(sourceView: Int) {
    when (sourceView) {
      1 -> {
        mItemClickListener?.run {
          mAlertMessage?.let { onItemClick(it) }
        }
      }
      2 -> {
        mItemClickListener?.run {
          mAlertMessage?.let { onItemDelete(it) }
        }
      }
    }
  }

  /**
   * Example: an unread alert with tag "Lo-Ultimo" becomes "lo-ultimo" after lowercasing, so its
   * tag colour is accentColor601. A read alert gets labelColorTertiary for the title, the tag and
   * the time alike.
   */
  public override fun executeBindings() {
    var relativeTime: String? = null
    var alertTitle: String? = null
    var contentColor: Int = 0
    var alertTag: String? = null
    var tagColor: Int = 0
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = pendingFlags
      pendingFlags = 0
    }
    val alert = this.mAlertMessage
    // Mask 0x5 means the message changed or everything was invalidated. A null message leaves the
    // texts null and the colours 0, and the block at 158 still writes those values.
    if (dirtyFlags and 0x0005L != 0L && alert != null) {

      relativeTime = alert.relativeTime
      alertTag = alert.tag
      val ctx = root.context
      contentColor = ContextCompat.getColor(
        ctx, if (alert.isRead) R.color.labelColorTertiary else R.color.labelColorPrimary
      )
      alertTitle = alert.title
      tagColor = ContextCompat.getColor(ctx, if (alert.isRead) {
        R.color.labelColorTertiary
      } else {
        when (alert.tag.lowercase(Locale.getDefault())) {
          "breaking", "lo-ultimo" -> R.color.accentColor601
          "weather" -> R.color.accentColor201
          else -> R.color.labelColorSecondary
        }
      })
    }
    // The click listeners are attached only on a full invalidation, because their targets never
    // change.
    if (dirtyFlags and 0x0004L != 0L) {
      this.card.setOnClickListener(primaryClickListener)
      this.icon.setOnClickListener(secondaryClickListener)
    }
    if (dirtyFlags and 0x0005L != 0L) {
      TextViewBindingAdapter.setText(this.title, alertTitle)
      this.title.setTextColor(contentColor)
      // The body view shows the alert's tag, not a message body.
      TextViewBindingAdapter.setText(this.body, alertTag)
      this.body.setTextColor(tagColor)
      TextViewBindingAdapter.setText(this.timeText, relativeTime)
      this.timeText.setTextColor(contentColor)
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
      put(R.id.contentLayout, 5)
    }
  }

}
