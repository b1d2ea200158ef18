/*
 * A Fresco image view that shows a center-cropped placeholder while loading. It scales the loaded
 * image by center crop, or by center inside when the layout attribute asks for it.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.nbcuni.telemundostation.tlmd48.R

class ThumbnailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SimpleDraweeView(context, attrs, 0) {
    init {
        with(hierarchy) {
            setPlaceholderImage(R.drawable.placeholder, ScalingUtils.ScaleType.CENTER_CROP)

            val typedArray = context.obtainStyledAttributes(
                attrs,
                com.cylara.news.shared.R.styleable.ThumbnailView, 0, 0
            )
            // Index 0 of the ThumbnailView styleable; without the attribute the image is
            // center-cropped.
            val isCenterInside = typedArray.getBoolean(
                0,
                false
            )

            actualImageScaleType = if (isCenterInside) {
                ScalingUtils.ScaleType.CENTER_INSIDE
            } else {
                ScalingUtils.ScaleType.CENTER_CROP
            }
            typedArray.recycle()
        }
    }
}
