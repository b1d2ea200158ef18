/*
 * Builds a content card whose child views come from a layout chosen at run time. setLayoutId must
 * run first: it inflates the layout and looks up the thumbnail, icon and text views. Every other
 * setter writes to those views through safe calls, so before that call, or when the chosen layout
 * lacks one of the views, the setter silently does nothing. After the layout is set, the setters
 * are independent and may be called in any order.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylara.news.ui.atom.LeadMediaType
import com.cylara.news.ui.view.ThumbnailView
import com.nbcuni.telemundostation.tlmd48.R

@StabilityInferred(parameters = 0)
class ContentCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    context, attrs
) {
    private var layoutId = 0

    private var thumbnail: ThumbnailView? = null

    private var playIcon: ImageView? = null

    private var headline: TextView? = null

    private var subtitle: TextView? = null

    private var primaryTag: TextView? = null

    private var timeStamp: TextView? = null

    private var liveStream: TextView? = null

    fun setImageAspectRatio(aspectRatio: Float) {
        this.thumbnail?.setAspectRatio(aspectRatio)
    }

    fun setImageUrl(url: String?) {
        this.thumbnail?.setImageURI(url)
    }

    fun setLayoutId(@LayoutRes layoutResId: Int) {
        // Setting the same layout again is skipped, so rebinding a card with an unchanged layout
        // keeps its current child views instead of re-inflating them.
        if (this.layoutId == layoutResId) {
            return
        }

        this.layoutId = layoutResId

        // Old children are cleared before inflating; otherwise the new layout would be added
        // alongside the previous one.
        removeAllViewsInLayout()
        LayoutInflater.from(context).inflate(layoutId, this, true)

        thumbnail = findViewById(R.id.thumbnail)
        playIcon = findViewById(R.id.playIcon)
        headline = findViewById(R.id.headline)
        subtitle = findViewById(R.id.subtitle)
        timeStamp = findViewById(R.id.timeStamp)
        primaryTag = findViewById(R.id.primaryTag)
        liveStream = findViewById(R.id.liveStream)
    }

    fun setLiveVideo(isLiveVideo: Boolean) {
        liveStream?.visibility = if (isLiveVideo) View.VISIBLE else View.GONE
    }

    fun setMediaType(mediaType: LeadMediaType) {
        // Only GALLERY and VIDEO get an icon. Any other type maps to 0, which clears the image and
        // hides the icon.
        val resId = when (mediaType) {
            LeadMediaType.GALLERY -> R.drawable.ic_gallery
            LeadMediaType.VIDEO -> R.drawable.ic_video_normal
            else -> 0
        }
        this.playIcon?.setImageResource(resId)
        this.playIcon?.visibility = if (resId == 0) GONE else VISIBLE
    }

    fun setPrimaryTag(primaryTag: String?) {
        this.primaryTag?.text = primaryTag
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle?.text = subtitle
    }

    fun setTimeStamp(timeStamp: String?) {
        this.timeStamp?.text = timeStamp
    }

    fun setTitle(title: String?) {
        this.headline?.text = title
    }
}
