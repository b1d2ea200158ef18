/*
 * Describes one map overlay. wsiLayer is declared in the body, so equals, hashCode and copy ignore
 * it.
 */
package com.cylara.news

import androidx.annotation.StringRes
import com.wsi.mapsdk.map.WSIMapLayer

data class Overlay(
    val wsiLayerName: String,
    @StringRes val displayName: Int,
    @StringRes val description: Int,
    val icon: Int,
) {
    var wsiLayer: WSIMapLayer? = null

}
