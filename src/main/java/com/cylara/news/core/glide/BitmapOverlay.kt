package com.cylara.news.core.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Transforms a bitmap by drawing a transparent color over it.
 */
class BitmapOverlay : BitmapTransformation() {
    /**
     * The key bytes are a fixed constant, so every BitmapOverlay instance shares one disk cache
     * entry per source image.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    /**
     * Draws straight onto the input bitmap and returns it; the pool is not used, so no new bitmap
     * is allocated.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        // Create a canvas that draws directly onto the bitmap
        val canvas = Canvas(toTransform)

        // Draw the color scrim on top of the bitmap
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)

        // Return our modified bitmap
        return toTransform
    }

    /**
     * All instances compare equal, which matches the constant hash and the shared cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is BitmapOverlay
    }

    override fun hashCode(): Int {
        return -1005226433
    }

    companion object {
        private const val id = "com.bumptech.glide.transformations.BitmapOverlay"
        /**
         * Encoded once per class load; keep the id in step with equals and hashCode so cache
         * lookups stay consistent.
         */
        private val keyBytes = id.toByteArray(charset("UTF-8"))
    }
}
