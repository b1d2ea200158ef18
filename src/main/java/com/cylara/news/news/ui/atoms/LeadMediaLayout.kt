/*
 * Shows a lead image with an optional media-type icon and an optional branding logo laid under an
 * overlay. The constructor inflates a fixed layout and looks up its four child views. It then
 * reads the XML attributes and passes them through the same public setters that callers use later,
 * so attribute values and values set in code follow one path. The logo and the overlay are always
 * shown or hidden together, depending on whether a logo URL is present.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.news.ui.atom.LeadMediaType
import com.cylara.news.ui.view.ThumbnailView
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LeadMediaLayout   // View Constructor
@JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    Hilt_LeadMediaLayout(context, attrs, 0) {
    private val thumbnail: ThumbnailView
    private val typeIcon: ImageView
    private val brandingLogoView: ThumbnailView
    private val overlay: View
    private var brandingLogoUrl: String? = null

    init {
        inflate(context, R.layout.layout_lead_media, this)
        // Each lookup is forced non-null, so construction throws if the inflated layout lacks any
        // of these ids.
        this.thumbnail = findViewById<ThumbnailView>(com.wsi.mapsdk.R.id.image)!!
        this.typeIcon = findViewById<ImageView>(R.id.typeIcon)!!
        this.brandingLogoView = findViewById<ThumbnailView>(R.id.brandingLogo)!!
        this.overlay = findViewById<View>(R.id.overlay)!!

        // initialize view properties
        val a: TypedArray = context.obtainStyledAttributes(attrs, com.cylara.news.home.R.styleable.LeadMediaLayout, 0, 0)
        setImageUrl(a.getString(R.styleable.LeadMediaLayout_leadImageUrl))
        // If byKey returns null for the stored key, NONE is used, which hides the type icon.
        setMediaType(
            LeadMediaType.byKey(
                a.getInt(R.styleable.LeadMediaLayout_leadMediaType, 0)
            ) ?: LeadMediaType.NONE
        )
        setImageAspectRatio(a.getFloat(R.styleable.LeadMediaLayout_leadImageAspectRatio, 0f))
        setBrandingLogo(a.getString(R.styleable.LeadMediaLayout_leadBrandingLogo))
        a.recycle()
    }

    fun setBrandingLogo(url: String?) {
        brandingLogoUrl = url
        brandingLogoView.setImageURI(brandingLogoUrl)
        // Null and empty URLs both count as no logo, so the logo view and the overlay go GONE; the
        // URL is still handed to the logo view.
        val hasLogo = !brandingLogoUrl.isNullOrEmpty()
        brandingLogoView.visibility = if (hasLogo) VISIBLE else GONE
        overlay.visibility = if (hasLogo) VISIBLE else GONE
    }

    fun setImageAspectRatio(aspectRatio: Float) {
        thumbnail.setAspectRatio(aspectRatio)
    }

    fun setImageUrl(url: String?) {
        thumbnail.setImageURI(url)
    }

    fun setMediaType(mediaType: LeadMediaType) {
        val resId = when (mediaType) {
            LeadMediaType.GALLERY -> R.drawable.ic_gallery_overlay
            LeadMediaType.VIDEO -> R.drawable.lead_video_play_icon
            else -> 0
        }
        this.typeIcon.setImageResource(resId)
        this.typeIcon.visibility = if (resId == 0) GONE else VISIBLE
    }
}
