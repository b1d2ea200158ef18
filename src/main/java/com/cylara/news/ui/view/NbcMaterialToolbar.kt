/*
 * Extends MaterialToolbar so the title, subtitle and an optional brand image are centered across
 * the full toolbar width while staying clear of the other children. onLayout lets the superclass
 * place everything first. It then finds the innermost edges of the other visible children on each
 * side of the midpoint and re-lays the centered views out between them, shrinking them when
 * needed. An optional network logo is placed just left of the title and centered together with it.
 * Both images are Fresco views that are added or removed as their URLs are set.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.appbar.MaterialToolbar
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.utils.ToolbarUtils
import com.wsi.mapsdk.R

class NbcMaterialToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialToolbar(context, attrs, R.attr.toolbarStyle) {

    /**
     * The setters request a new layout only when a value changes, because these flags take effect
     * only in onLayout.
     */
    private var titleCentered = false
    private var subtitleCentered = false

    /**
     * Each stays null while no URL is set; updateImage creates, reuses or removes these child
     * views.
     */
    private var brandImage: SimpleDraweeView? = null
    private var networkLogo: SimpleDraweeView? = null

    private val gap: Int = dpToPx(5)

    init {
        val a = context.obtainStyledAttributes(attrs, com.cylara.news.shared.R.styleable.NbcMaterialToolbar)

        // Indices follow the entry order of the NbcMaterialToolbar styleable: 2 is title
        // centering, 1 is subtitle centering and 0 is the brand image URL.
        titleCentered = a.getBoolean(2, false)
        subtitleCentered = a.getBoolean(1, false)
        setBrandImageUrl(a.getString(0))

        a.recycle()
    }

    override fun setTitleCentered(centered: Boolean) {
        if (titleCentered != centered) {
            titleCentered = centered
            requestLayout()
        }
    }

    override fun setSubtitleCentered(centered: Boolean) {
        if (subtitleCentered != centered) {
            subtitleCentered = centered
            requestLayout()
        }
    }

    /**
     * Sizes are in dp converted to pixels: 40 by 40 for the logo and 176 by 24 for the brand
     * image. They apply only when the view is first created.
     */
    fun setNetworkLogo(imageUrl: String?) {
        networkLogo = updateImage(networkLogo, imageUrl, Pair(dpToPx(40), dpToPx(40)))
    }

    fun setBrandImageUrl(imageUrl: String?) {
        brandImage = updateImage(brandImage, imageUrl, Pair(dpToPx(176), dpToPx(24)))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // With neither flag set, the superclass layout stands: the images stay where it put them
        // and title visibility is not touched.
        if (!titleCentered && !subtitleCentered) {
            return
        }

        val title = ToolbarUtils.findTextView(this, title)
        val subtitle = ToolbarUtils.findTextView(this, subtitle)

        if (title == null && subtitle == null && brandImage == null) {
            return
        }

        val center = measuredWidth / 2

        // Find the neighboring view closest to the center.
        var (nearestLeft, nearestRight) = paddingLeft to measuredWidth - paddingRight
        // Starting from the padding edges, the bounds narrow to the rightmost right edge left of
        // center and the leftmost left edge right of center. The centered text and both images are
        // skipped so they cannot constrain themselves.
        children.forEach {
            if (it.isGone || it === title || it === subtitle || it == networkLogo || it == brandImage) {
                return@forEach
            }
            if (it.right in (nearestLeft + 1) until center) {
                nearestLeft = it.right
            }
            if (it.left in (center + 1) until nearestRight) {
                nearestRight = it.left
            }
        }

        val bounds = Pair(nearestLeft, nearestRight)

        if (titleCentered) {
            if (title != null) {
                if (networkLogo != null) {
                    centerViewWithRequiredSpaces(title, bounds, networkLogo!!)
                } else {
                    centerView(title, bounds)
                }
            }
        }

        if (subtitleCentered) {
            if (subtitle != null) {
                centerView(subtitle, bounds)
            }
        }

        // The brand image stands in for the text, which is hidden with INVISIBLE so it keeps its
        // place in the layout.
        if (brandImage != null) {
            title?.isInvisible = true
            subtitle?.isInvisible = true

            centerView(brandImage!!, bounds)
        } else {
            title?.isInvisible = false
            subtitle?.isInvisible = false
        }
    }

    /**
     * Centers the logo and title as one block whose width is the logo width plus the gap plus the
     * title's natural width. Example: parent 400, logo 40, title 200 and gap 5 give a block of 245
     * at 78..323. With bounds 100..380 the left overflow is 22, so the block becomes 105..296 and
     * the title is remeasured to 296-105-40-5 = 146.
     */
    private fun centerViewWithRequiredSpaces(
        title: View,
        bounds: Pair<Int, Int>,
        leftImage: SimpleDraweeView
    ) {
        val parentWidth = this.measuredWidth
        // An unspecified width spec yields the title's natural width, discarding any earlier exact
        // measure.
        title.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), title.measuredHeightAndState)

        val textViewWidth = title.measuredWidth
        val leftImageViewSize = leftImage.measuredWidth

        val referenceSize = leftImageViewSize + textViewWidth + gap

        var left = parentWidth / 2 - referenceSize / 2
        var right = left + referenceSize

        // Check if we have constraints to enforce.
        val (minLeft, maxRight) = bounds

        val deltaLeft = minLeft - left
        val adjustLeft = if (deltaLeft >= 0) deltaLeft else 0

        val deltaRight = right - maxRight
        val adjustRight = if (deltaRight >= 0) deltaRight else 0

        // The larger overflow is trimmed from both sides so the block stays centered on the
        // toolbar rather than on the bounds.
        val adjust = if (adjustLeft >= adjustRight) adjustLeft else adjustRight
        if (adjust > 0) {
            left += adjust + gap
            right -= adjust + gap

            title.measure(
                MeasureSpec.makeMeasureSpec(
                    right - left - leftImageViewSize - gap,
                    MeasureSpec.EXACTLY
                ),
                title.measuredHeightAndState
            )
        } else {
            title.measure(
                MeasureSpec.makeMeasureSpec(
                    title.measuredWidth,
                    MeasureSpec.EXACTLY
                ),
                title.measuredHeightAndState
            )
        }

        // The logo sits left of the title, separated by the gap.
        leftImage.layout(left, title.top, left + leftImageViewSize, title.bottom)
        title.layout(left + leftImageViewSize + gap, title.top, right, title.bottom)
    }

    /**
     * Applies the same symmetric trimming without a logo. Example: parent 400 and view 200 give
     * 100..300. Bounds 120..380 give a left overflow of 20, so the view is remeasured to 160 and
     * placed at 120..280.
     */
    private fun centerView(view: View, bounds: Pair<Int, Int>) {
        val parentSize = measuredWidth
        val layoutSize = view.measuredWidth

        var left = parentSize / 2 - layoutSize / 2
        var right = left + layoutSize

        // Check if we have constraints to enforce.
        val (minLeft, maxRight) = bounds

        val deltaLeft = minLeft - left
        val adjustLeft = if (deltaLeft >= 0) deltaLeft else 0

        val deltaRight = right - maxRight
        val adjustRight = if (deltaRight >= 0) deltaRight else 0

        val adjust = if (adjustLeft >= adjustRight) adjustLeft else adjustRight
        if (adjust > 0) {
            left += adjust
            right -= adjust

            view.measure(
                MeasureSpec.makeMeasureSpec(
                    right - left,
                    MeasureSpec.EXACTLY
                ),
                view.measuredHeightAndState
            )
        }

        view.layout(left, view.top, right, view.bottom)
    }

    /**
     * Returns the view to keep in the caller's field. A null URL removes the current view and
     * returns null. Otherwise the existing view is reused, or a new one is created, sized and
     * added, and is then given the URL.
     */
    private fun updateImage(
        imageView: SimpleDraweeView?,
        imageUrl: String?,
        viewSize: Pair<Int, Int>
    ): SimpleDraweeView? {
        if (imageUrl == null) {
            removeView(imageView)
            return null
        }

        val newImageView = imageView ?: SimpleDraweeView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(viewSize.first, viewSize.second)
            it.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
            addView(it)
        }

        // The image loads at high priority and skips the disk cache.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .setRequestPriority(Priority.HIGH)
            .disableDiskCache()
            .build()

        newImageView.setImageRequest(request)

        return newImageView
    }
}
