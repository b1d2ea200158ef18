/*
 * Immutable holder for one image URL, read and written as JSON under the key imageUrl through a
 * Moshi adapter generated at build time.
 */
package com.criteo.publisher.advancednative

import androidx.annotation.Keep
import com.criteo.publisher.annotation.Internal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@Keep
@JsonClass(generateAdapter = true)
data class CriteoMedia(

    @field:Internal("AdMob Adapter")
    @Json(name = "imageUrl")
    val imageUrl: URL

) {

    companion object {

        @JvmStatic
        fun create(imageUrl: URL): CriteoMedia {
            return CriteoMedia(imageUrl)
        }

    }

}
