// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): the map
// flattening that the first commit's com/adobe/marketing/mobile/internal/util/MapUtils.kt calls as
// a("", map). MapUtils itself stays the first commit's; it is not defined here.
@file:JvmName("MapFlattening")

package com.adobe.marketing.mobile.internal.util

/**
 * Flattens nested maps: a value that is a map is replaced by its entries, keys joined with ".",
 * e.g. {a={b=1}, c=2} under prefix "" gives {a.b=1, c=2}. Non-string keys use their string form.
 */
fun a(prefix: String, map: Map<String, Any?>): Map<String, Any?> {
    val flat = HashMap<String, Any?>()
    flattenInto(prefix, map, flat)
    return flat
}

private fun flattenInto(prefix: String, map: Map<*, *>, out: MutableMap<String, Any?>) {
    for ((key, value) in map) {
        val name = if (prefix.isEmpty()) key.toString() else "$prefix.$key"
        if (value is Map<*, *>) {
            flattenInto(name, value, out)
        } else {
            out[name] = value
        }
    }
}
