/*
 * Draws a horizontal bar split in two, both parts spanning the full height: a left segment of
 * fixed pixel width in the primary color, and the rest of the width in the secondary color. Colors
 * and width start from resource defaults and can be overridden by XML attributes during
 * construction. They can also be changed later through the setters, each of which calls invalidate
 * so the next draw uses the new value.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.news.core.extensions.dpToPx
import com.nbcuni.telemundostation.tlmd48.R

@StabilityInferred(parameters = 0)
class HeaderLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint: Paint
    private var primaryColor: Int
    private var primaryLineWidth: Int
    private var secondaryColor: Int

    init {
        paint = Paint()
        primaryColor = resources.getColor(R.color.labelColorLink, null)
        secondaryColor = resources.getColor(R.color.greyscale002, null)
        // The default primary width is the pixel value dpToPx gives for 86; the XML width
        // attribute, when present, replaces it.
        primaryLineWidth = dpToPx(86)

        val a: TypedArray = context.obtainStyledAttributes(attrs, com.cylara.news.home.R.styleable.HeaderLineView, 0, 0)

        primaryColor = a.getColor(R.styleable.HeaderLineView_headerPrimaryColor, primaryColor)
        secondaryColor = a.getColor(R.styleable.HeaderLineView_headerSecondaryColor, secondaryColor)
        primaryLineWidth = a.getDimensionPixelSize(R.styleable.HeaderLineView_headerPrimaryLineWidth, primaryLineWidth)

        // The typed array is returned for reuse once all three attributes have been read; nothing
        // after this line reads it.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.isAntiAlias = true
        paint.color = primaryColor
        canvas.drawRect(0f, 0f, primaryLineWidth.toFloat(), height.toFloat(), paint)
        paint.color = secondaryColor
        // The secondary segment begins exactly where the primary one ends. For example, with a
        // primary width of 172 px in a 300 px wide view, the primary color covers x 0 to 172 and
        // the secondary color covers 172 to 300.
        canvas.drawRect(primaryLineWidth.toFloat(), 0f, width.toFloat(), height.toFloat(), paint)
    }

    fun setPrimaryColor(@ColorInt color: Int) {
        primaryColor = color
        invalidate()
    }

    fun setPrimaryColorRes(@ColorRes colorResId: Int) {
        primaryColor = resources.getColor(colorResId, null)
        invalidate()
    }

    /**
     * Unlike the color setters, this takes a dimension resource id rather than a pixel value, and
     * converts it to pixels.
     */
    fun setPrimaryLineWidth(@DimenRes widthResId: Int) {
        primaryLineWidth = resources.getDimensionPixelSize(widthResId)
        invalidate()
    }

    fun setSecondaryColor(@ColorInt color: Int) {
        secondaryColor = color
        invalidate()
    }

    fun setSecondaryColorRes(@ColorRes colorResId: Int) {
        secondaryColor = resources.getColor(colorResId, null)
        invalidate()
    }
}
