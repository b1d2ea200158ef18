/*
 * Each size maps to a zoom percentage, and nextSize cycles through them: EXTRA_LARGE, ordinal 3,
 * gives (3+1)%4 = 0, which is SMALL.
 */
package com.cylara.news.news.detail.article

/**
 * The article text sizes, as the web view's text zoom in percent; the size button steps through
 * them in order and wraps around from the largest to the smallest.
 */
enum class TextSize(val size: Int) {
    SMALL(85),
    MEDIUM(100),
    LARGE(115),
    EXTRA_LARGE(130);

    fun nextSize(): TextSize = values()[(ordinal + 1) % values().size]
}
