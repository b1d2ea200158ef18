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
fun String?.appendDegreeSymbol(): String {
    if (this == null) return ""
    return "$this\u00B0"
}
