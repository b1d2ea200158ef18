/*
 * Binds an Article to a set of text views and a byline row, and binds a separate subtitle string.
 * setArticle sets bit 0x1, setSubtitle sets bit 0x2 and invalidateAll sets 0x4. executeBindings
 * takes these bits under the lock, clears them and rewrites the article views for mask 0x5 and the
 * subtitle view for mask 0x6. The author line is built as styled text from the byline names, with
 * a resource separator between consecutive names.
 */
package com.cylara.news.home.databinding

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.flexbox.FlexboxLayout
import com.cylara.news.core.binding.setTextColorRes
import com.cylara.news.core.binding.setTextOrResource
import com.cylara.news.core.binding.setVisible
import com.cylara.news.model.Article
import com.nbcuni.telemundostation.tlmd48.R
import android.widget.TextView

class ArticleNativeComponentsBindingImpl private constructor(
  component: DataBindingComponent?, view: View, os: Array<Any>
) : ArticleNativeComponentsBinding(
  component, view, os[5] as TextView, os[4] as FlexboxLayout,
  os[7] as TextView, os[8] as TextView, os[3] as TextView, os[1] as TextView, os[6] as TextView,
  os[2] as TextView, os[9] as TextView
) {

  /**
   * Maps ten views with no extra id table. Slot 0 is the root ConstraintLayout, which gets only
   * its tag cleared in init.
   */
  constructor(view: View, component: DataBindingComponent?) : this(
    component, view, ViewDataBinding.mapBindings(component, view, 10, null, null)
  )

  var pendingFlags: Long = -1L

  init {
    this.authorsText.tag = null
    this.bylineLayout.tag = null
    (os[0] as ConstraintLayout).tag = null
    this.captionText.tag = null
    this.sponsoredLabel.tag = null
    this.labelText.tag = null
    this.eyebrowText.tag = null
    this.summaryText.tag = null
    this.titleText.tag = null
    this.subtitleText.tag = null
    setRootTag(view)
    invalidateAll()
  }

  /**
   * Property id 3 matches the case that setVariable routes here, so both paths mark the same bit.
   */
  override fun setArticle(article: Article?) {
    this.article = article
    synchronized(this) {
      pendingFlags = pendingFlags or 0x0001L
    }
    notifyPropertyChanged(3)
    super.requestRebind()
  }

  /**
   * Property id 7 matches the case that setVariable routes here. A subtitle change rewrites only
   * the subtitle view.
   */
  override fun setSubtitle(subtitle: String?) {
    this.subtitle = subtitle
    synchronized(this) {
      pendingFlags = pendingFlags or 0x0002L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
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
        setArticle(variable as Article?)
      }
      7 -> {
        setSubtitle(variable as String?)
      }
      else -> variableSet = false
    }
    return variableSet
  }

  /**
   * No observable objects are registered, so field changes never request a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    var bylineVisibility: Int = 0
    var articleSpannableString: SpannableStringBuilder? = null
    var eyebrowVisibility: Int = 0
    var sponsoredLabelVisibility: Int = 0
    var sponsoredText: String? = null
    var title: String? = null
    var caption: String? = null
    var label: String? = null
    var eyebrow: String? = null
    var captionVisibility: Int = 0
    var summaryVisibility: Int = 0
    var titleVisibility: Int = 0
    var labelVisibility: Int = 0
    var summary: String? = null
    var eyebrowColor: Int = 0
    var authorVisibility: Int = 0
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = pendingFlags
      pendingFlags = 0
    }
    val article = this.article
    if (dirtyFlags and 0x0005L != 0L && article != null) {

      // The byline and the sponsored label are exclusive. For example, isSponsored true with
      // sponsorName "Acme" hides the byline and shows the label. isSponsored true with an empty
      // sponsorName shows the byline and hides the label.
      bylineVisibility = if (article.isSponsored && article.sponsorName.length > 0) {
        View.GONE
      } else {
        View.VISIBLE
      }
      // The sponsored text is the sponsored_timeStamp format string filled with sponsorName. It is
      // computed even when the label ends up hidden.
      sponsoredText = sponsoredLabel.context.resources.getString(R.string.sponsored_timeStamp, article.sponsorName)
      title = article.title
      authorVisibility = if (article.bylineDisplayNames.isEmpty()) View.GONE else View.VISIBLE
      summary = article.summary
      eyebrowColor = article.eyebrowColor
      titleVisibility = article.titleVisibility
      sponsoredLabelVisibility = if (article.isSponsored && article.sponsorName.length > 0) {
        View.VISIBLE
      } else {
        View.GONE
      }
      label = article.label
      caption = article.caption
      eyebrowVisibility = article.eyebrowVisibility
      val ctx = root.context
      val authorList = article.bylineDisplayNames
      // For names [A, B, C] the result is A, separator, B, separator, C: the separator follows
      // every name except the last. The separator is coloured with article_time_stamp and styled
      // with SmallCopy. An empty list produces empty text, and authorVisibility hides the view.
      articleSpannableString = SpannableStringBuilder().apply {
        val authorLabel = SpannableString(ctx.resources.getString(R.string.byline_and))
        authorList.forEachIndexed { index, item ->
          append(item)
          if (index < authorList.size - 1) {
            authorLabel.setSpan(
              ForegroundColorSpan(ctx.getColor(R.color.article_time_stamp)), 0,
              authorLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            authorLabel.setSpan(
              TextAppearanceSpan(ctx, R.style.SmallCopy), 0, authorLabel.length,
              Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(authorLabel)
          }
        }
      }
      // The caption view is hidden only when the caption string is empty.
      captionVisibility = if (article.caption.isEmpty()) View.GONE else View.VISIBLE
      labelVisibility = article.labelVisibility()
      eyebrow = article.eyebrow
      summaryVisibility = article.summaryVisibility()
    }
    // When the article is null, every visibility stays 0, which equals View.VISIBLE, while the
    // texts become null. So the views remain shown with no content.
    if (dirtyFlags and 0x0005L != 0L) {
      this.authorsText.visibility = authorVisibility
      this.authorsText.text = articleSpannableString
      this.bylineLayout.visibility = bylineVisibility
      TextViewBindingAdapter.setText(this.captionText, caption)
      this.captionText.visibility = captionVisibility
      this.sponsoredLabel.visibility = sponsoredLabelVisibility
      setTextOrResource(this.sponsoredLabel, sponsoredText)
      TextViewBindingAdapter.setText(this.labelText, label)
      this.labelText.visibility = labelVisibility
      this.eyebrowText.visibility = eyebrowVisibility
      setTextOrResource(this.eyebrowText, eyebrow)
      setTextColorRes(this.eyebrowText, eyebrowColor)
      TextViewBindingAdapter.setText(this.summaryText, summary)
      this.summaryText.visibility = summaryVisibility
      TextViewBindingAdapter.setText(this.titleText, title)
      this.titleText.visibility = titleVisibility
    }
    // The subtitle view is visible exactly when the subtitle is non-null. An empty string still
    // shows the view.
    if (dirtyFlags and 0x0006L != 0L) {
      val subtitleSubtitle: String? = subtitle
      val subtitleSelected = (subtitleSubtitle != null)
      setVisible(this.subtitleText, subtitleSelected)
      TextViewBindingAdapter.setText(this.subtitleText, subtitleSubtitle)
    }
  }

}
