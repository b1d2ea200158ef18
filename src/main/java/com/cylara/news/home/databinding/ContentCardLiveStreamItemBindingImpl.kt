/*
 * Binds an Article to a live-stream card: the title, a status label with a background, a duration
 * view, a thumbnail image and the caption in the source view. The label decides both the
 * background and whether the duration view shows. The article sets bit 0x1 and invalidateAll sets
 * 0x4, and executeBindings rewrites every view under mask 0x5. The item click listener is only
 * stored, without marking any bit or requesting a rebind.
 */
package com.cylara.news.home.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.binding.setImageUri
import com.cylara.news.core.binding.setVisible
import com.cylara.news.model.Article
import com.cylara.news.ui.view.ThumbnailView
import com.nbcuni.telemundostation.tlmd48.R

class ContentCardLiveStreamItemBindingImpl private constructor(
  component: DataBindingComponent?, view: View, os: Array<Any>
) : ContentCardLiveStreamItemBinding(
  component, view, os[3] as TextView, os[2] as TextView, os[5] as TextView,
  os[1] as ThumbnailView, os[4] as TextView
) {

  /**
   * Maps six views with no extra id table. Slot 0 is the root ConstraintLayout.
   */
  constructor(view: View, component: DataBindingComponent?) : this(
    component, view, ViewDataBinding.mapBindings(component, view, 6, null, null)
  )

  var pendingFlags: Long = -1L

  init {
    this.titleView.tag = null
    this.timeView.tag = null
    (os[0] as ConstraintLayout).tag = null
    this.durationView.tag = null
    this.thumbnail.tag = null
    this.sourceView.tag = null
    setRootTag(view)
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
      3 -> {
        article = variable as Article?
        synchronized(this) {
          pendingFlags = pendingFlags or 0x0001L
        }
        notifyPropertyChanged(3)
        super.requestRebind()

      }
      // Storing the listener sets no dirty bit, so it does not by itself cause a rebind.
      11 -> {
        itemClickListener = variable as NewsFeedAdapter.OnItemClickListener?
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * A null article leaves every value at null, 0 or false, so the card is cleared and the label
   * view is hidden.
   */
  public override fun executeBindings() {
    var labelBackgroundId: Int = 0
    var title: String? = null
    var label: String? = null
    var imageUrl: String? = null
    var caption: String? = null
    var durationVisibility: Int = 0
    var labelVisible: Boolean = false
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = pendingFlags
      pendingFlags = 0
    }
    val article = this.article
    if (dirtyFlags and 0x0005L != 0L && article != null) {

      title = article.title
      // The match is exact and case-sensitive. "LIVE NOW" shows the duration view and uses the
      // live background, while "Live now" or any other label hides it and uses the upcoming
      // background.
      val liveStream: Boolean = article.label == "LIVE NOW"
      durationVisibility = if (liveStream) {
        View.VISIBLE
      } else {
        View.GONE
      }
      labelBackgroundId = if (article.label == "LIVE NOW") {
        R.drawable.livestream_live_now_background
      } else {
        R.drawable.livestream_upcoming_background
      }
      imageUrl = article.imageUrl
      // An empty label hides the label view even though it still gets the upcoming background.
      labelVisible = article.label.length > 0
      label = article.label
      caption = article.caption
    }
    if (dirtyFlags and 0x0005L != 0L) {
      TextViewBindingAdapter.setText(this.titleView, title)
      TextViewBindingAdapter.setText(this.timeView, label)
      // labelBackgroundId stays 0 when the article is null. The background is then cleared
      // instead of passing 0 to getDrawable.
      this.timeView.background = if (labelBackgroundId > 0) ContextCompat.getDrawable(this.timeView.context,
        labelBackgroundId) else null
      setVisible(this.timeView, labelVisible)
      this.durationView.visibility = durationVisibility
      // The thumbnail receives the image URL as a string; a null article passes null.
      setImageUri(this.thumbnail, imageUrl)
      TextViewBindingAdapter.setText(this.sourceView, caption)
    }
  }

}
