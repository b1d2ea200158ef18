package com.cylara.news.extension

// Expects at least three colon-separated parts; anything shorter yields an empty string.
@Suppress("MagicNumber")
fun String?.formatTimeCode(): String {
    if (isNullOrEmpty()) return ""
    val parts = split(":")
    if (parts.size < 3) {
        return ""
    }
    // Example: "1:5:30" pads "5" to "50" and yields "10:50:30". Parts after the third are dropped.
    var milliseconds = parts[1]
    if (milliseconds.length < 2) {
        milliseconds += "0"
    }
    return parts[0] + "0" + ":" + milliseconds + ":" + parts[2]
}

@Suppress("MagicNumber")
fun Int?.getFormattedDegree(): String {
    if (this == null) return ""
    return "$this\u00B0"
}

/**
 * A missing or empty value shows as "-", so a screen never shows a blank or "null" in its place.
 */
fun String?.orDefaultValue(): String = if (isNullOrEmpty()) "-" else this

/**
 * The id is the last path segment of the network object id, e.g. "station/1001" gives "1001"
 * and "1001" stays "1001"; trailing slashes are ignored.
 */
fun String.getNetworkId(): String = trimEnd('/').substringAfterLast('/')

/**
 * One line of text: surrounding whitespace is dropped and every run of whitespace inside (line
 * breaks, tabs) becomes a single space. A null title gives an empty string.
 */
fun formatTitle(title: String?): String = title?.trim()?.replace(Regex("\\s+"), " ") ?: ""
