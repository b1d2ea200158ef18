package com.adobe.marketing.mobile.internal.util

import java.nio.charset.Charset
import java.util.TreeMap

/**
 * Computes a FNV 1-a hash for the given map after flattening it. If `includeKeys` is neither `null` nor empty,
 * only the keys in the include list will be considered, in sorted order.
 * If given list contains any keys that are not in map, these will be ignored, map may contain keys not in the given list.
 * Entries whose value is `null` or an empty string are skipped.
 *
 * @param map the [Map] for which to compute the hash values.
 * @param includeKeys A subset of keys within map to be considered for hash
 * @return Long value FNV 1-a hash of `map`, or -1 if `map` is `null`
 */
fun a(map: Map<String, Any?>?, includeKeys: Array<String>?): Long {
    if (map == null) return -1
    val flatSelectedElementsMap = a("", map)
    var sb = StringBuilder()
    var selectedKeys: Array<String>? = includeKeys
    // An empty include list is treated like null, so every flattened entry is hashed.
    if (selectedKeys != null && selectedKeys.isEmpty()) {
        selectedKeys = null
    }
    selectedKeys?.let { selectedKeys ->
        selectedKeys.copyOf().apply {
            if (size > 1) sort()
        }.forEach { key: String ->
            if (key.isNotEmpty() && flatSelectedElementsMap[key] != null && !(flatSelectedElementsMap[key] is String && (flatSelectedElementsMap[key] as String).isEmpty())) {
                sb.append(key).append(":").append(flatSelectedElementsMap[key].toString())
            }
        }
    }
    if (selectedKeys == null) {
        // TreeMap iterates keys in sorted order, so the hash does not depend on the map's own
        // iteration order.
        TreeMap(flatSelectedElementsMap).forEach { (key, value) ->
            if (value != null && !(value is String && value.isEmpty())) {
                // Entries are joined with no separator, e.g. {a=1, b=2} hashes the string
                // "a:1b:2".
                sb.append(key).append(":").append(value.toString())
            }
        }
    }
    val input = sb.toString()
    // 32-bit FNV-1a: offset basis 0x811c9dc5 (0 for blank input), prime 16777619
    var hash = if (input.trim { it <= ' ' }.isNotEmpty()) -2128831035 else 0
    // Bytes come from the platform default charset, so non-ASCII text can hash differently under
    // another charset.
    for (byte in input.toByteArray(Charset.defaultCharset())) {
        hash = (hash xor (byte.toInt() and 0xff)) * 16777619
    }
    // Reads the 32-bit result as unsigned, e.g. a hash of -1 gives 4294967295. A result is
    // therefore never negative, and -1 only marks a null map.
    return Integer.toHexString(hash).toLong(16)
}
