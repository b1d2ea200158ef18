/*
 * Groups map layers under a title given as a string resource ID.
 */
package com.cylara.news

data class LayerCategory(val titleResId: Int, val layers: List<Layer>)
