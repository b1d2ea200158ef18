/*
 * Pairs a map layer name with string resource IDs for its label and description, plus an icon
 * drawable ID.
 */
package com.cylara.news

import com.wsi.mapsdk.map.WSIMapLayer

data class Layer(val wsiLayerName: String, val displayName: Int, val description: Int, val icon: Int) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var wsiMapLayer: WSIMapLayer? = null
}
